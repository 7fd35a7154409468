/*
 * Binds the fragment_normal_image layout, whose root is a ScrollView, to two LinearLayouts and
 * four FrameLayouts found by id. inflate builds the view tree and passes it to bind. bind resolves
 * each id in order and either returns an instance with every view filled in or throws, naming the
 * first id it could not find.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
public final class FragmentNormalImageBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as LinearLayout, so the view at cl_reset must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clReset;

  @NonNull
  public final LinearLayout clUnlock;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flPhone0;

  @NonNull
  public final FrameLayout flPhone1;

  @NonNull
  public final FrameLayout flPhone2;

  private FragmentNormalImageBinding(@NonNull ScrollView rootView, @NonNull LinearLayout clReset,
      @NonNull LinearLayout clUnlock, @NonNull FrameLayout flAd, @NonNull FrameLayout flPhone0,
      @NonNull FrameLayout flPhone1, @NonNull FrameLayout flPhone2) {
    this.rootView = rootView;
    this.clReset = clReset;
    this.clUnlock = clUnlock;
    this.flAd = flAd;
    this.flPhone0 = flPhone0;
    this.flPhone1 = flPhone1;
    this.flPhone2 = flPhone2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing to attach lets the inflater derive the root's layout
    // params from it; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_normal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalImageBinding bind(@NonNull View rootView) {
    // On any failed lookup, control leaves the block with id still set to that lookup. For
    // example, a missing fl_phone1 stops the lookups after fl_phone0 succeeds, and fl_phone2 is
    // never searched.
    int id;
    missingId: {
      id = R.id.cl_reset;
      LinearLayout clReset = (LinearLayout) rootView.findViewById(id);
      if (clReset == null) {
        break missingId;
      }

      id = R.id.cl_unlock;
      LinearLayout clUnlock = (LinearLayout) rootView.findViewById(id);
      if (clUnlock == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_phone0;
      FrameLayout flPhone0 = (FrameLayout) rootView.findViewById(id);
      if (flPhone0 == null) {
        break missingId;
      }

      id = R.id.fl_phone1;
      FrameLayout flPhone1 = (FrameLayout) rootView.findViewById(id);
      if (flPhone1 == null) {
        break missingId;
      }

      id = R.id.fl_phone2;
      FrameLayout flPhone2 = (FrameLayout) rootView.findViewById(id);
      if (flPhone2 == null) {
        break missingId;
      }

      // Only a ScrollView root gives a result; a root of any other type throws ClassCastException
      // here.
      return new FragmentNormalImageBinding((ScrollView) rootView, clReset, clUnlock, flAd,
          flPhone0, flPhone1, flPhone2);
    }
    // Turns the failing id into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
