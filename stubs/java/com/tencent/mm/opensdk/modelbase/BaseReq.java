// Stand-in for the WeChat open SDK (billing, not to be had here): it answers unpaid.
package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK (billing, not to be had here): a request to WeChat. */
public abstract class BaseReq {
}
