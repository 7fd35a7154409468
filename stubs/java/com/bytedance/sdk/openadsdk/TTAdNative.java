// Stand-in for the Pangle ad SDK (ad service, not to be had here): the loader of every ad kind.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads answer on the main looper; every ad is a plain view made with the given context, and an empty code id fails
 * every load.
 */
public final class TTAdNative {
  private static final int NO_CODE_ID = 40001;
  private static final String NO_CODE_ID_MSG = "empty code id";

  private final Context context;
  private final Handler main = new Handler(Looper.getMainLooper());

  TTAdNative(Context context) {
    this.context = context;
  }

  public interface SplashAdListener {
    void onError(int code, String message);

    void onTimeout();

    void onSplashAdLoad(TTSplashAd ad);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardVideoAd ad);
  }

  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();

    void onFullScreenVideoCached(TTFullScreenVideoAd ad);
  }

  /** Answers on the next main-looper turn, well within any timeout. */
  public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
    main.post(() -> {
      if (noCodeId(slot)) listener.onError(NO_CODE_ID, NO_CODE_ID_MSG);
      else listener.onSplashAdLoad(new TTSplashAd(adView("开屏广告")));
    });
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    main.post(() -> {
      if (noCodeId(slot)) {
        listener.onError(NO_CODE_ID, NO_CODE_ID_MSG);
        return;
      }
      TTRewardVideoAd ad = new TTRewardVideoAd();
      listener.onRewardVideoAdLoad(ad);
      // Both cached callbacks follow the load in the same main-looper turn, with no video fetched.
      // The Pangle SDK reports a video as cached only once its file has been downloaded.
      listener.onRewardVideoCached();
      listener.onRewardVideoCached(ad);
    });
  }

  public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    loadNativeExpressAd(slot, listener);
  }

  /** One ad per slot.getAdCount(). */
  public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    main.post(() -> {
      if (noCodeId(slot)) {
        listener.onError(NO_CODE_ID, NO_CODE_ID_MSG);
        return;
      }
      List<TTNativeExpressAd> ads = new ArrayList<>();
      for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTNativeExpressAd(adView("广告")));
      listener.onNativeExpressAdLoad(ads);
    });
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    main.post(() -> {
      if (noCodeId(slot)) {
        listener.onError(NO_CODE_ID, NO_CODE_ID_MSG);
        return;
      }
      TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
      listener.onFullScreenVideoAdLoad(ad);
      listener.onFullScreenVideoCached();
      listener.onFullScreenVideoCached(ad);
    });
  }

  private static boolean noCodeId(AdSlot slot) {
    return slot.getCodeId() == null || slot.getCodeId().isEmpty();
  }

  private View adView(String text) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    view.setBackgroundColor(0xFFFFD54F);
    return view;
  }
}
