// Stand-in for the WeChat open SDK (billing, not to be had here): it answers unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/** Stand-in for the WeChat open SDK (billing, not to be had here): makes the API for an app id. */
public final class WXAPIFactory {
  private WXAPIFactory() {}

  public static IWXAPI createWXAPI(Context context, String appId) {
    return new IWXAPI();
  }
}
