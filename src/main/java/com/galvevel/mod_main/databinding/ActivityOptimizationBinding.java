/*
 * Holds typed references to the thirteen child views of the activity_optimization layout together
 * with its LinearLayout root. Callers get an instance from inflate, which inflates the layout and
 * passes the result to bind, or from bind on an already inflated view. bind looks up every child
 * by id in a fixed order and throws on the first one missing, so a returned binding carries only
 * non-null references. The fields are final and set once in the private constructor.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvevel.mod_main.R;

/**
 * A view binding specifies a mapping from the layout to Java code so that interacting with the usual
 * Android framework widgets (like TextView or Button) is more straightforward.
 *
 * <p>Generated class from your XML layout resources. See the 'layout' directory for
 * the source and any configuration qualifiers.
 */
public final class ActivityOptimizationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaohu;

  @NonNull
  public final ImageView ivBaohuHand;

  @NonNull
  public final ImageView ivWuzhangai;

  @NonNull
  public final ImageView ivWuzhangaiHand;

  @NonNull
  public final ImageView ivXuanfuchuang;

  @NonNull
  public final ImageView ivXuanfuchuangHand;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final TextView tvConfigTitle;

  @NonNull
  public final TextView tvConfigTitle2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvImage1;

  @NonNull
  public final TextView tvImage2;

  @NonNull
  public final TextView tvImage3;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityOptimizationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaohu,
      @NonNull ImageView ivBaohuHand, @NonNull ImageView ivWuzhangai,
      @NonNull ImageView ivWuzhangaiHand, @NonNull ImageView ivXuanfuchuang,
      @NonNull ImageView ivXuanfuchuangHand, @NonNull LinearLayout llConfig,
      @NonNull TextView tvConfigTitle, @NonNull TextView tvConfigTitle2,
      @NonNull TextView tvConfirm, @NonNull TextView tvImage1, @NonNull TextView tvImage2,
      @NonNull TextView tvImage3) {
    this.rootView = rootView;
    this.ivBaohu = ivBaohu;
    this.ivBaohuHand = ivBaohuHand;
    this.ivWuzhangai = ivWuzhangai;
    this.ivWuzhangaiHand = ivWuzhangaiHand;
    this.ivXuanfuchuang = ivXuanfuchuang;
    this.ivXuanfuchuangHand = ivXuanfuchuangHand;
    this.llConfig = llConfig;
    this.tvConfigTitle = tvConfigTitle;
    this.tvConfigTitle2 = tvConfigTitle2;
    this.tvConfirm = tvConfirm;
    this.tvImage1 = tvImage1;
    this.tvImage2 = tvImage2;
    this.tvImage3 = tvImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches manually below, so the inflater
    // returns the layout root itself rather than the parent; a given parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_optimization, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path;
    // completing every lookup returns from inside it.
    missingId: {
      id = R.id.iv_baohu;
      // findViewById searches the root and its descendants; a null result means the layout lacks
      // this id.
      ImageView ivBaohu = (ImageView) rootView.findViewById(id);
      if (ivBaohu == null) {
        break missingId;
      }

      id = R.id.iv_baohu_hand;
      ImageView ivBaohuHand = (ImageView) rootView.findViewById(id);
      if (ivBaohuHand == null) {
        break missingId;
      }

      id = R.id.iv_wuzhangai;
      ImageView ivWuzhangai = (ImageView) rootView.findViewById(id);
      if (ivWuzhangai == null) {
        break missingId;
      }

      id = R.id.iv_wuzhangai_hand;
      ImageView ivWuzhangaiHand = (ImageView) rootView.findViewById(id);
      if (ivWuzhangaiHand == null) {
        break missingId;
      }

      id = R.id.iv_xuanfuchuang;
      ImageView ivXuanfuchuang = (ImageView) rootView.findViewById(id);
      if (ivXuanfuchuang == null) {
        break missingId;
      }

      id = R.id.iv_xuanfuchuang_hand;
      ImageView ivXuanfuchuangHand = (ImageView) rootView.findViewById(id);
      if (ivXuanfuchuangHand == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = (LinearLayout) rootView.findViewById(id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.tv_config_title;
      TextView tvConfigTitle = (TextView) rootView.findViewById(id);
      if (tvConfigTitle == null) {
        break missingId;
      }

      id = R.id.tv_config_title_2;
      TextView tvConfigTitle2 = (TextView) rootView.findViewById(id);
      if (tvConfigTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_image_1;
      TextView tvImage1 = (TextView) rootView.findViewById(id);
      if (tvImage1 == null) {
        break missingId;
      }

      id = R.id.tv_image_2;
      TextView tvImage2 = (TextView) rootView.findViewById(id);
      if (tvImage2 == null) {
        break missingId;
      }

      id = R.id.tv_image_3;
      TextView tvImage3 = (TextView) rootView.findViewById(id);
      if (tvImage3 == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityOptimizationBinding((LinearLayout) rootView, ivBaohu, ivBaohuHand,
          ivWuzhangai, ivWuzhangaiHand, ivXuanfuchuang, ivXuanfuchuangHand, llConfig,
          tvConfigTitle, tvConfigTitle2, tvConfirm, tvImage1, tvImage2, tvImage3);
    }
    // Converts the numeric id to its full resource name in package:type/entry form, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
