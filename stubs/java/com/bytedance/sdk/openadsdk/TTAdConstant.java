// Stand-in for the Pangle ad SDK (ad service, not to be had here): constants of a request and a show.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
  public static final int VERTICAL = 1;

  private TTAdConstant() {}

  public enum RitScenes {
    GAME_GIFT_BONUS
  }
}
