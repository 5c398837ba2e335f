/*
 * Maps the sport_module_view_ecg layout, a FrameLayout root holding one RecyclerView, onto the
 * ecgCharts field. inflate builds the tree, and bind resolves that single ID or throws.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

public final class SportModuleViewEcgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ecgCharts;

  private SportModuleViewEcgBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView ecgCharts) {
    this.rootView = rootView;
    this.ecgCharts = ecgCharts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleViewEcgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleViewEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout parameters. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.sport_module_view_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleViewEcgBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.ecg_charts;
      missingId = "ecgCharts";
      RecyclerView ecgCharts = rootView.findViewById(id);
      if (ecgCharts == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a FrameLayout.
      return new SportModuleViewEcgBinding((FrameLayout) rootView, ecgCharts);
    }
    // A missing R.id.ecg_charts produces "Missing required view with ID: ecgCharts".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
