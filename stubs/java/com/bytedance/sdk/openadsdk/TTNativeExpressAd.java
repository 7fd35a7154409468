// Stand-in for the Pangle ad SDK (ad service, not to be had here): a loaded express (template) ad, a plain view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** A click on the view is an ad click, a long click the "not interested" choice. */
public final class TTNativeExpressAd {
  private final View view;
  private ExpressAdInteractionListener listener;

  TTNativeExpressAd(View view) {
    this.view = view;
    view.setOnClickListener(v -> listener.onAdClicked(v, 0));
  }

  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }

  public interface AdInteractionListener extends ExpressAdInteractionListener {
    void onAdDismiss();
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    this.listener = listener;
  }

  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    view.setOnLongClickListener(v -> {
      callback.onShow();
      callback.onSelected(0, "不感兴趣", false);
      return true;
    });
  }

  /** Rendering succeeds on the next main-looper turn and the ad counts as shown. */
  public void render() {
    new Handler(Looper.getMainLooper()).post(() -> {
      listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
      listener.onAdShow(view, 0);
    });
  }

  public View getExpressAdView() {
    return view;
  }

  public void showInteractionExpressAd(Activity activity) {
    Dialog dialog = new Dialog(activity);
    dialog.setContentView(view);
    dialog.show();
  }

  public void destroy() {
    if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
  }
}
