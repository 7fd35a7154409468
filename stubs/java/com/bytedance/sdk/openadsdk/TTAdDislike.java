// Stand-in for the Pangle ad SDK (ad service, not to be had here): the "not interested" choice on a feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
  interface DislikeInteractionCallback {
    void onShow();

    void onSelected(int position, String value, boolean enforce);

    void onCancel();
  }
}
