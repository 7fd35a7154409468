// Stand-in for the WeChat open SDK (billing, not to be had here): it answers unpaid.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Stand-in for the WeChat open SDK (billing, not to be had here): receives WeChat's answer. */
public interface IWXAPIEventHandler {
  void onResp(BaseResp resp);
}
