/*
 * Binds the BIA history report layout, a LinearLayout root holding a back button and a
 * RecyclerView, to typed fields. inflate creates the view tree and delegates to bind, which finds
 * both children by id and either returns the holder or throws, naming the first missing one.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

public final class SportModuleBiaHistoryReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvHistoryReport;

  private SportModuleBiaHistoryReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvHistoryReport) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.rvHistoryReport = rvHistoryReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleBiaHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleBiaHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sport_module_bia_history_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleBiaHistoryReportBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The back button is looked up before the list, so if both ids are absent the error names
    // "imgBtnBack".
    missingId: {
      id = R.id.imgBtnBack;
      missingId = "imgBtnBack";
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rvHistoryReport;
      missingId = "rvHistoryReport";
      RecyclerView rvHistoryReport = rootView.findViewById(id);
      if (rvHistoryReport == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a LinearLayout.
      return new SportModuleBiaHistoryReportBinding((LinearLayout) rootView, imgBtnBack,
          rvHistoryReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
