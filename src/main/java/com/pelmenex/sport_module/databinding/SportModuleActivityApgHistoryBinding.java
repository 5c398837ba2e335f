/*
 * Typed view references for sport_module_activity_apg_history. inflate creates the layout and
 * hands its root to bind. bind looks up each required id in turn and wraps the included block in
 * its own SportModuleApgResultBinding. It throws at the first view it cannot find, naming that
 * view.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.apg.widget.ApgSlider;

/**
 * Views of sport_module_activity_apg_history; layout_2 is the included APG result block.
 */
public final class SportModuleActivityApgHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ApgSlider apgSlider;

  @NonNull
  public final SportModuleApgResultBinding layout_2;

  @NonNull
  public final ScrollView srollView;

  @NonNull
  public final TextView tvDate;

  private SportModuleActivityApgHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ApgSlider apgSlider, @NonNull SportModuleApgResultBinding layout_2,
      @NonNull ScrollView srollView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.apgSlider = apgSlider;
    this.layout_2 = layout_2;
    this.srollView = srollView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the layout's own FrameLayout, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static SportModuleActivityApgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityApgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the call returns the layout's own root, which bind
    // needs. The parent still supplies the root's LayoutParams, and attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.sport_module_activity_apg_history, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityApgHistoryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId first, so a break leaves the name of the view that was not
    // found for the exception below.
    missingId: {
      id = R.id.apgSlider;
      missingId = "apgSlider";
      ApgSlider apgSlider = rootView.findViewById(id);
      if (apgSlider == null) {
        break missingId;
      }

      id = R.id.layout_2;
      missingId = "layout_2";
      View layout_2 = rootView.findViewById(id);
      if (layout_2 == null) {
        break missingId;
      }
      // The included block's root must carry id layout_2. Its own children are checked by
      // SportModuleApgResultBinding.bind, which throws its own exception when one is absent.
      SportModuleApgResultBinding binding_layout_2 = SportModuleApgResultBinding.bind(layout_2);

      id = R.id.srollView;
      missingId = "srollView";
      ScrollView srollView = rootView.findViewById(id);
      if (srollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new SportModuleActivityApgHistoryBinding((FrameLayout) rootView, apgSlider,
          binding_layout_2, srollView, tvDate);
    }
    // Reached only through a break. For example, a layout without tvDate ends here with "Missing
    // required view with ID: tvDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
