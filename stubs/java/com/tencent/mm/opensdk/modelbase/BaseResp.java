// Stand-in for the WeChat open SDK (billing, not to be had here): it answers unpaid.
package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK (billing, not to be had here): WeChat's answer; errCode 0 is success. */
public class BaseResp {
  public int errCode;

  public BaseResp(int errCode) {
    this.errCode = errCode;
  }
}
