/*
 * Binds the fragment_professional_image layout, whose root is an androidx NestedScrollView, to
 * three FrameLayouts, a LinearLayout and a RecyclerView. Inflating the layout leads to the same
 * bind call used for an existing view. bind fills the fields only after every id is found, so each
 * field of a returned instance refers to a real view.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
public final class FragmentProfessionalImageBinding implements ViewBinding {
  /**
   * The androidx.core NestedScrollView is the type that getRoot returns and that bind casts to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flCpuLianfake;

  @NonNull
  public final FrameLayout flCpuQilin;

  @NonNull
  public final FrameLayout flCpuXiaolong;

  @NonNull
  public final LinearLayout llOptimize;

  /**
   * Its id is looked up under this binding's own root, so it refers to this layout's list.
   */
  @NonNull
  public final RecyclerView rvList;

  private FragmentProfessionalImageBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flCpuLianfake, @NonNull FrameLayout flCpuQilin,
      @NonNull FrameLayout flCpuXiaolong, @NonNull LinearLayout llOptimize,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.flCpuLianfake = flCpuLianfake;
    this.flCpuQilin = flCpuQilin;
    this.flCpuXiaolong = flCpuXiaolong;
    this.llOptimize = llOptimize;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfessionalImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflating, by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_professional_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionalImageBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error path can name it.
    int id;
    // A null from any findViewById breaks out to the throw. For example, if ll_optimize is absent,
    // the three FrameLayout lookups have already succeeded and rv_list is never searched.
    missingId: {
      id = R.id.fl_cpu_lianfake;
      FrameLayout flCpuLianfake = (FrameLayout) rootView.findViewById(id);
      if (flCpuLianfake == null) {
        break missingId;
      }

      id = R.id.fl_cpu_qilin;
      FrameLayout flCpuQilin = (FrameLayout) rootView.findViewById(id);
      if (flCpuQilin == null) {
        break missingId;
      }

      id = R.id.fl_cpu_xiaolong;
      FrameLayout flCpuXiaolong = (FrameLayout) rootView.findViewById(id);
      if (flCpuXiaolong == null) {
        break missingId;
      }

      id = R.id.ll_optimize;
      LinearLayout llOptimize = (LinearLayout) rootView.findViewById(id);
      if (llOptimize == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a NestedScrollView.
      return new FragmentProfessionalImageBinding((NestedScrollView) rootView, flCpuLianfake,
          flCpuQilin, flCpuXiaolong, llOptimize, rvList);
    }
    // Reached only when a lookup returned null; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
