/*
 * Maps the sport_module_rv_bia_history layout, a RelativeLayout root holding an ImageButton and a
 * TextView, onto typed fields. inflate builds the tree from the resource and passes its root to
 * bind. bind resolves imgBtnOpen first and txtVwDate second, and it throws if either is missing.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

public final class SportModuleRvBiaHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgBtnOpen;

  @NonNull
  public final TextView txtVwDate;

  private SportModuleRvBiaHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgBtnOpen, @NonNull TextView txtVwDate) {
    this.rootView = rootView;
    this.imgBtnOpen = imgBtnOpen;
    this.txtVwDate = txtVwDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleRvBiaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleRvBiaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. addView attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_rv_bia_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleRvBiaHistoryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first missing view. If imgBtnOpen is absent, txtVwDate is never
    // searched, and the exception names "imgBtnOpen".
    missingId: {
      id = R.id.imgBtnOpen;
      missingId = "imgBtnOpen";
      ImageButton imgBtnOpen = rootView.findViewById(id);
      if (imgBtnOpen == null) {
        break missingId;
      }

      id = R.id.txtVwDate;
      missingId = "txtVwDate";
      TextView txtVwDate = rootView.findViewById(id);
      if (txtVwDate == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the root given to bind is a
      // RelativeLayout.
      return new SportModuleRvBiaHistoryBinding((RelativeLayout) rootView, imgBtnOpen, txtVwDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
