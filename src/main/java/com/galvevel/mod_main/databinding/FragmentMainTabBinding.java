package com.galvevel.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvevel.mod_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding specifies a mapping from the layout to Java code so that interacting with the usual
 * Android framework widgets (like TextView or Button) is more straightforward.
 *
 * <p>Generated class from your XML layout resources. See the 'layout' directory for
 * the source and any configuration qualifiers.
 */
public final class FragmentMainTabBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * When built through bind, rootView and srlList are the same SmartRefreshLayout object.
   */
  private FragmentMainTabBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlList) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlList = srlList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_list is the only lookup, so it is the only id that can appear in the exception.
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // srlList is the root itself, not a child lookup, so it needs no null check or id update. A
      // root of another type throws ClassCastException here.
      SmartRefreshLayout srlList = (SmartRefreshLayout) rootView;

      return new FragmentMainTabBinding((SmartRefreshLayout) rootView, rvList, srlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
