/*
 * Maps the fragment_mine layout onto eight typed views under a LinearLayout root: four
 * FrameLayouts, two ImageViews and two TextViews. Callers either inflate the layout through this
 * class or bind a view they already have. Both paths share bind's lookup, which throws on the
 * first id it cannot find. The private constructor only stores what bind found, and getRoot hands
 * back that same root.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Not searched by id; it is whatever view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCustomer;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout flVipNoOpen;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVipForever;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCustomer,
      @NonNull FrameLayout flMessage, @NonNull FrameLayout flSetting,
      @NonNull FrameLayout flVipNoOpen, @NonNull ImageView ivHead, @NonNull ImageView ivVipForever,
      @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flCustomer = flCustomer;
    this.flMessage = flMessage;
    this.flSetting = flSetting;
    this.flVipNoOpen = flVipNoOpen;
    this.ivHead = ivHead;
    this.ivVipForever = ivVipForever;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to the parent separately,
    // and only when asked.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, and the throw below relies on it still holding the last
    // id tried.
    int id;
    // Lookups run in field order and stop at the first missing view. With fl_message absent, only
    // fl_customer is checked before the break.
    missingId: {
      id = R.id.fl_customer;
      FrameLayout flCustomer = (FrameLayout) rootView.findViewById(id);
      if (flCustomer == null) {
        break missingId;
      }

      id = R.id.fl_message;
      FrameLayout flMessage = (FrameLayout) rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      FrameLayout flSetting = (FrameLayout) rootView.findViewById(id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.fl_vip_no_open;
      FrameLayout flVipNoOpen = (FrameLayout) rootView.findViewById(id);
      if (flVipNoOpen == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_forever;
      ImageView ivVipForever = (ImageView) rootView.findViewById(id);
      if (ivVipForever == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All eight views were found; the cast to LinearLayout fails for a root of any other type.
      return new FragmentMineBinding((LinearLayout) rootView, flCustomer, flMessage, flSetting,
          flVipNoOpen, ivHead, ivVipForever, tvMoney, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view thus fails here, at bind time, with the resource name in the message, instead
    // of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
