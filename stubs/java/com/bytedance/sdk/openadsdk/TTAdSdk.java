// Stand-in for the Pangle ad SDK (ad service, not to be had here): set up once, then hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  private static TTAdManager adManager;

  private TTAdSdk() {}

  public static void init(Context context) {
    adManager = new TTAdManager();
  }

  /** Null until {@link #init} has run. */
  public static TTAdManager getAdManager() {
    return adManager;
  }
}
