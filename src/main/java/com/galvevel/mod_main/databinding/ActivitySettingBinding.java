/*
 * Gives typed access to the nine views that the activity_setting layout needs, under a
 * LinearLayout root. Both inflate overloads end in bind, which is also the entry point when the
 * layout was already inflated elsewhere. bind looks up each id under the root, stops at the first
 * one it cannot find and throws, so an instance exists only when every view was found. The private
 * constructor just stores those views in final fields, once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvevel.mod_main.R;

/**
 * A view binding specifies a mapping from the layout to Java code so that interacting with the usual
 * Android framework widgets (like TextView or Button) is more straightforward.
 *
 * <p>Generated class from your XML layout resources. See the 'layout' directory for
 * the source and any configuration qualifiers.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot and held with its concrete type, so callers get a LinearLayout without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvClearCache;

  @NonNull
  public final CardView cvDestroyAccount;

  @NonNull
  public final CardView cvPrivacy;

  @NonNull
  public final CardView cvUserAgreement;

  @NonNull
  public final CardView cvUserInfoExport;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up and cast as a TextView, so the layout must put a TextView or a subclass at iv_logout
   * or the cast in bind fails.
   */
  @NonNull
  public final TextView ivLogout;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull CardView cvClearCache,
      @NonNull CardView cvDestroyAccount, @NonNull CardView cvPrivacy,
      @NonNull CardView cvUserAgreement, @NonNull CardView cvUserInfoExport,
      @NonNull ImageView ivBack, @NonNull TextView ivLogout, @NonNull TextView tvCacheSize,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cvClearCache = cvClearCache;
    this.cvDestroyAccount = cvDestroyAccount;
    this.cvPrivacy = cvPrivacy;
    this.cvUserAgreement = cvUserAgreement;
    this.cvUserInfoExport = cvUserInfoExport;
    this.ivBack = ivBack;
    this.ivLogout = ivLogout;
    this.tvCacheSize = tvCacheSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params in the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is
    // always refused here and done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the throw. For example, if cv_privacy is absent, the lookups stop there and its name is
    // reported, while the later ids are never searched.
    missingId: {
      id = R.id.cv_clear_cache;
      CardView cvClearCache = (CardView) rootView.findViewById(id);
      if (cvClearCache == null) {
        break missingId;
      }

      id = R.id.cv_destroy_account;
      CardView cvDestroyAccount = (CardView) rootView.findViewById(id);
      if (cvDestroyAccount == null) {
        break missingId;
      }

      id = R.id.cv_privacy;
      CardView cvPrivacy = (CardView) rootView.findViewById(id);
      if (cvPrivacy == null) {
        break missingId;
      }

      id = R.id.cv_user_agreement;
      CardView cvUserAgreement = (CardView) rootView.findViewById(id);
      if (cvUserAgreement == null) {
        break missingId;
      }

      id = R.id.cv_user_info_export;
      CardView cvUserInfoExport = (CardView) rootView.findViewById(id);
      if (cvUserInfoExport == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      TextView ivLogout = (TextView) rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = (TextView) rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to LinearLayout, so binding a
      // view of any other type throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, cvClearCache, cvDestroyAccount,
          cvPrivacy, cvUserAgreement, cvUserInfoExport, ivBack, ivLogout, tvCacheSize, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
