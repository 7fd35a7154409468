/*
 * Binds the dialog_get_gold_success layout: a FrameLayout root with an ad container, a close image
 * and two text views. inflate inflates the layout and hands it to bind. bind looks up the four
 * children in order and throws on the first one absent, so every field of a returned binding is
 * non-null.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public final class DialogGetGoldSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoldNum;

  private DialogGetGoldSuccessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvGoldNum) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvGoldNum = tvGoldNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetGoldSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetGoldSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root as the returned view;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_gold_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetGoldSuccessBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports exactly which id failed; with fl_ad
    // present and iv_close absent, the message names iv_close.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = (TextView) rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws after all four lookups succeed.
      return new DialogGetGoldSuccessBinding((FrameLayout) rootView, flAd, ivClose, tvConfirm,
          tvGoldNum);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
