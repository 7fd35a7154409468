/*
 * Binds one item of the item_main_tab layout, giving typed access to its logo, progress view,
 * progress container and five text views. An instance comes from inflate, which inflates the
 * layout and delegates to bind, or from bind directly on an existing view. bind resolves each
 * child by id in a fixed order and stops at the first missing one with an exception naming it.
 * llItem is not looked up: it is the root view itself, so llItem and getRoot refer to the same
 * object.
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
import com.galvevel.mod_main.widget.ProgressView;

/**
 * A view binding specifies a mapping from the layout to Java code so that interacting with the usual
 * Android framework widgets (like TextView or Button) is more straightforward.
 *
 * <p>Generated class from your XML layout resources. See the 'layout' directory for
 * the source and any configuration qualifiers.
 */
public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Typed as the module's own ProgressView; bind casts the found view to it, so a different view
   * type under that id throws ClassCastException.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeNum;

  @NonNull
  public final TextView tvNeedGold;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTitle;

  private ItemMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llProgress,
      @NonNull ProgressView progress, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeNum, @NonNull TextView tvNeedGold,
      @NonNull TextView tvPercentage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llItem = llItem;
    this.llProgress = llProgress;
    this.progress = progress;
    this.tvExchange = tvExchange;
    this.tvExchangeNum = tvExchangeNum;
    this.tvNeedGold = tvNeedGold;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the exception after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The item container is the root itself, so no lookup or null check is needed here. The cast
      // throws ClassCastException if the root is not a LinearLayout, before the remaining lookups
      // run.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = (ProgressView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      TextView tvExchangeNum = (TextView) rootView.findViewById(id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tv_need_gold;
      TextView tvNeedGold = (TextView) rootView.findViewById(id);
      if (tvNeedGold == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = (TextView) rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llItem.
      return new ItemMainTabBinding((LinearLayout) rootView, ivLogo, llItem, llProgress, progress,
          tvExchange, tvExchangeNum, tvNeedGold, tvPercentage, tvTitle);
    }
    // Turns the failing id into its resource name, so a missing tv_title is reported by name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
