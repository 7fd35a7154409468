// Stand-in for the Pangle ad SDK (ad service, not to be had here): a loaded reward video; shown, it plays through at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public final class TTRewardVideoAd {
  private RewardAdInteractionListener listener;

  TTRewardVideoAd() {}

  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  /** The video is shown, watched to the end (the reward is granted) and closed. */
  public void showRewardVideoAd(Activity activity) {
    listener.onAdShow();
    listener.onRewardVerify(true, 1, "reward", 0, null);
    listener.onAdClose();
  }
}
