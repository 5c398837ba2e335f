/*
 * Wraps an inflated ECG view-pager layout so callers reach its pager and its text view through
 * typed fields instead of repeated lookups. Either inflate overload builds the layout and hands
 * the root to bind, which resolves both children by id and throws if either is absent. getRoot
 * returns that same root, ready for setContentView or a container.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public final class SportModuleActivityEcgViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewPager rvpEcgView;

  @NonNull
  public final TextView tvCalendarShowEcg;

  private SportModuleActivityEcgViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewPager rvpEcgView, @NonNull TextView tvCalendarShowEcg) {
    this.rootView = rootView;
    this.rvpEcgView = rvpEcgView;
    this.tvCalendarShowEcg = tvCalendarShowEcg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityEcgViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityEcgViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it; attaching is done by
    // hand below. A true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.sport_module_activity_ecg_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityEcgViewpagerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores the expected field name before its lookup, so a break leaves missingId
    // naming the first view not found.
    missingId: {
      id = R.id.rvp_ecg_view;
      missingId = "rvpEcgView";
      RecyclerViewPager rvpEcgView = rootView.findViewById(id);
      if (rvpEcgView == null) {
        break missingId;
      }

      id = R.id.tv_calendar_show_ecg;
      missingId = "tvCalendarShowEcg";
      TextView tvCalendarShowEcg = rootView.findViewById(id);
      if (tvCalendarShowEcg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SportModuleActivityEcgViewpagerBinding((ConstraintLayout) rootView, rvpEcgView,
          tvCalendarShowEcg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
