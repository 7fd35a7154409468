/*
 * Binds the fragment_tool layout to seven FrameLayouts and one RecyclerView under a LinearLayout
 * root. Both inflate overloads hand the new view tree to bind, and bind can also be called on a
 * tree built elsewhere. bind searches the ids in the order the fields are declared, throws on the
 * first one missing and otherwise builds the instance through the private constructor, whose
 * fields are final.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvevel.mod_main.R;

/**
 * A view binding specifies a mapping from the layout to Java code so that interacting with the usual
 * Android framework widgets (like TextView or Button) is more straightforward.
 *
 * <p>Generated class from your XML layout resources. See the 'layout' directory for
 * the source and any configuration qualifiers.
 */
public final class FragmentToolBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBlackMan;

  @NonNull
  public final FrameLayout flGunOptimize;

  @NonNull
  public final FrameLayout flHdOptimize;

  @NonNull
  public final FrameLayout flHdrOptimize;

  @NonNull
  public final FrameLayout flHighSound;

  @NonNull
  public final FrameLayout flLowSound;

  @NonNull
  public final FrameLayout flMiddleSound;

  /**
   * rv_list is the last id checked, so it is searched only when all seven FrameLayouts were found.
   */
  @NonNull
  public final RecyclerView rvList;

  private FragmentToolBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBlackMan,
      @NonNull FrameLayout flGunOptimize, @NonNull FrameLayout flHdOptimize,
      @NonNull FrameLayout flHdrOptimize, @NonNull FrameLayout flHighSound,
      @NonNull FrameLayout flLowSound, @NonNull FrameLayout flMiddleSound,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.flBlackMan = flBlackMan;
    this.flGunOptimize = flGunOptimize;
    this.flHdOptimize = flHdOptimize;
    this.flHdrOptimize = flHdrOptimize;
    this.flHighSound = flHighSound;
    this.flLowSound = flLowSound;
    this.flMiddleSound = flMiddleSound;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added below, so the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was missing.
    int id;
    // The labeled block gives a single exit for all eight null checks. If fl_hd_optimize is
    // absent, the break happens after fl_black_man and fl_gun_optimize were found, and the message
    // names fl_hd_optimize.
    missingId: {
      id = R.id.fl_black_man;
      FrameLayout flBlackMan = (FrameLayout) rootView.findViewById(id);
      if (flBlackMan == null) {
        break missingId;
      }

      id = R.id.fl_gun_optimize;
      FrameLayout flGunOptimize = (FrameLayout) rootView.findViewById(id);
      if (flGunOptimize == null) {
        break missingId;
      }

      id = R.id.fl_hd_optimize;
      FrameLayout flHdOptimize = (FrameLayout) rootView.findViewById(id);
      if (flHdOptimize == null) {
        break missingId;
      }

      id = R.id.fl_hdr_optimize;
      FrameLayout flHdrOptimize = (FrameLayout) rootView.findViewById(id);
      if (flHdrOptimize == null) {
        break missingId;
      }

      id = R.id.fl_high_sound;
      FrameLayout flHighSound = (FrameLayout) rootView.findViewById(id);
      if (flHighSound == null) {
        break missingId;
      }

      id = R.id.fl_low_sound;
      FrameLayout flLowSound = (FrameLayout) rootView.findViewById(id);
      if (flLowSound == null) {
        break missingId;
      }

      id = R.id.fl_middle_sound;
      FrameLayout flMiddleSound = (FrameLayout) rootView.findViewById(id);
      if (flMiddleSound == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Runs only once every view is non-null; the root must be a LinearLayout or the cast throws.
      return new FragmentToolBinding((LinearLayout) rootView, flBlackMan, flGunOptimize,
          flHdOptimize, flHdrOptimize, flHighSound, flLowSound, flMiddleSound, rvList);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
