// Stand-in for the Pangle ad SDK (ad service, not to be had here): makes the loader for a screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
  TTAdManager() {}

  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}
