/*
 * Gives the code edit screen typed access to its layout. inflate builds the activity_code_edit
 * layout and passes it to bind, which looks up the ten required views in order and stops at the
 * first one that is absent. The views are held as final fields, so a binding stays tied to the one
 * view tree it was built from. The layout holds an edit text, a back image and eight text views.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
public final class ActivityCodeEditBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only editable field in the layout.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDeCode;

  @NonNull
  public final TextView tvForeign;

  @NonNull
  public final TextView tvHowToUse;

  @NonNull
  public final TextView tvLockCode;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvRecommendCode;

  @NonNull
  public final TextView tvSaveWrite;

  /**
   * The constructor is private, so only bind can build a binding, after every lookup has
   * succeeded; no field is ever null.
   */
  private ActivityCodeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull TextView tvClear, @NonNull TextView tvDeCode,
      @NonNull TextView tvForeign, @NonNull TextView tvHowToUse, @NonNull TextView tvLockCode,
      @NonNull TextView tvNation, @NonNull TextView tvRecommendCode,
      @NonNull TextView tvSaveWrite) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvClear = tvClear;
    this.tvDeCode = tvDeCode;
    this.tvForeign = tvForeign;
    this.tvHowToUse = tvHowToUse;
    this.tvLockCode = tvLockCode;
    this.tvNation = tvNation;
    this.tvRecommendCode = tvRecommendCode;
    this.tvSaveWrite = tvSaveWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand below, so the inflater
    // returns the layout root and not the parent, and bind gets the right view. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that the code after the block can report which id failed.
    int id;
    // Any null lookup breaks out here, and reaching the return inside means all ten views exist.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_de_code;
      TextView tvDeCode = (TextView) rootView.findViewById(id);
      if (tvDeCode == null) {
        break missingId;
      }

      id = R.id.tv_foreign;
      TextView tvForeign = (TextView) rootView.findViewById(id);
      if (tvForeign == null) {
        break missingId;
      }

      id = R.id.tv_how_to_use;
      TextView tvHowToUse = (TextView) rootView.findViewById(id);
      if (tvHowToUse == null) {
        break missingId;
      }

      id = R.id.tv_lock_code;
      TextView tvLockCode = (TextView) rootView.findViewById(id);
      if (tvLockCode == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = (TextView) rootView.findViewById(id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_recommend_code;
      TextView tvRecommendCode = (TextView) rootView.findViewById(id);
      if (tvRecommendCode == null) {
        break missingId;
      }

      id = R.id.tv_save_write;
      TextView tvSaveWrite = (TextView) rootView.findViewById(id);
      if (tvSaveWrite == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCodeEditBinding((LinearLayout) rootView, etContent, ivBack, tvClear,
          tvDeCode, tvForeign, tvHowToUse, tvLockCode, tvNation, tvRecommendCode, tvSaveWrite);
    }
    // getResourceName turns the numeric id into a name such as com.galvevel.mod_main:id/et_content
    // for the message, and the missing view is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
