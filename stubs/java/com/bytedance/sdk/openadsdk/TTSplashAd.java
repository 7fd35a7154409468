// Stand-in for the Pangle ad SDK (ad service, not to be had here): a loaded splash ad, a plain view.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public final class TTSplashAd {
  private final View splashView;

  TTSplashAd(View splashView) {
    this.splashView = splashView;
  }

  public View getSplashView() {
    return splashView;
  }
}
