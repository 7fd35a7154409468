// Stand-in for the WeChat open SDK (billing, not to be had here): it answers unpaid.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK (billing, not to be had here): no WeChat app takes the request,
 * so the answer handed back is unpaid (errCode -2, cancelled by the user).
 */
public final class IWXAPI {
  IWXAPI() {}

  public boolean sendReq(BaseReq req, IWXAPIEventHandler handler) {
    handler.onResp(new BaseResp(-2));
    return true;
  }
}
