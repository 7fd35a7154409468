/*
 * Binds the fragment_main layout to typed fields: a MagicIndicator, a ViewPager and four TextViews
 * under a LinearLayout root. Inflating always goes through bind, which checks the ids in the order
 * the fields are declared. bind throws a NullPointerException naming the first id that is absent,
 * so a returned instance never holds a null view.
 */
package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvevel.mod_main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding specifies a mapping from the layout to Java code so that interacting with the usual
 * Android framework widgets (like TextView or Button) is more straightforward.
 *
 * <p>Generated class from your XML layout resources. See the 'layout' directory for
 * the source and any configuration qualifiers.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type comes from the MagicIndicator library, so the layout must use that class at
   * magic_indicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvAndroidVersion,
      @NonNull TextView tvBrand, @NonNull TextView tvCpu, @NonNull TextView tvModel,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvBrand = tvBrand;
    this.tvCpu = tvCpu;
    this.tvModel = tvModel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, then added with addView, so in that
    // case the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it names the view that failed. For example, a
    // layout without tv_cpu fails after magic_indicator, tv_android_version and tv_brand were
    // found, and the message carries tv_cpu's resource name.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = (TextView) rootView.findViewById(id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = (TextView) rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = (TextView) rootView.findViewById(id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = (TextView) rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is the view passed in, cast to LinearLayout.
      return new FragmentMainBinding((LinearLayout) rootView, magicIndicator, tvAndroidVersion,
          tvBrand, tvCpu, tvModel, viewPager);
    }
    // Reached only through a break, because the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
