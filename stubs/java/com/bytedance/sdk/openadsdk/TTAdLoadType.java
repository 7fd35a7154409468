// Stand-in for the Pangle ad SDK (ad service, not to be had here): how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
  PRELOAD
}
