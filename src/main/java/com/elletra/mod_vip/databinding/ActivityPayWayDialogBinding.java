/*
 * Finds the pay-way dialog's views by id once and keeps them as fields. inflate builds the
 * activity_pay_way_dialog layout and passes it to bind, which looks up each required view in a
 * fixed order and stops at the first one that is absent. The layout holds three pay rows, each a
 * LinearLayout with a CheckBox (Alipay, WeChat Pay and the yinlian row), plus a close image, the
 * money text and the pay text.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

/**
 * A view binding specifies a mapping from the layout to Java code so that interacting with the usual
 * Android framework widgets (like TextView or Button) is more straightforward.
 *
 * <p>Generated class from your XML layout resources. See the 'layout' directory for
 * the source and any configuration qualifiers.
 */
public final class ActivityPayWayDialogBinding implements ViewBinding {
  /**
   * This is the inflated layout's root; bind casts the given view to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The check boxes of the three pay rows, one for each pay method.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final CheckBox cbYinlian;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final LinearLayout llYinlian;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  /**
   * The constructor is private, so an instance comes only from bind, after all nine views were
   * found non-null.
   */
  private ActivityPayWayDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlipay,
      @NonNull CheckBox cbWechatPay, @NonNull CheckBox cbYinlian, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechatPay,
      @NonNull LinearLayout llYinlian, @NonNull TextView tvMoney, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWechatPay = cbWechatPay;
    this.cbYinlian = cbYinlian;
    this.ivClose = ivClose;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
    this.llYinlian = llYinlian;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand below, so that bind always
    // receives the layout root and not the parent. Passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pay_way_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWayDialogBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null, and the return inside runs only when
    // every view was found.
    missingId: {
      id = R.id.cb_alipay;
      CheckBox cbAlipay = (CheckBox) rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat_pay;
      CheckBox cbWechatPay = (CheckBox) rootView.findViewById(id);
      if (cbWechatPay == null) {
        break missingId;
      }

      id = R.id.cb_yinlian;
      CheckBox cbYinlian = (CheckBox) rootView.findViewById(id);
      if (cbYinlian == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = (LinearLayout) rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = (LinearLayout) rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.ll_yinlian;
      LinearLayout llYinlian = (LinearLayout) rootView.findViewById(id);
      if (llYinlian == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityPayWayDialogBinding((LinearLayout) rootView, cbAlipay, cbWechatPay,
          cbYinlian, ivClose, llAlipay, llWechatPay, llYinlian, tvMoney, tvPay);
    }
    // The number is turned into its resource name, in the form package:id/name such as
    // com.elletra.mod_vip:id/tv_pay, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
