// Stand-in for the UMeng SDK (sign-in service, not to be had here).
package com.umeng.socialize.bean;

/** Stand-in for the UMeng share SDK: the platforms, with the package each one's app has. */
public enum SHARE_MEDIA {
  WEIXIN("com.tencent.mm");

  public final String packageName;

  SHARE_MEDIA(String packageName) {
    this.packageName = packageName;
  }
}
