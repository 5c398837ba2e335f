/*
 * Binds the fatigue detail food item, a ConstraintLayout root with one TextView, to a typed
 * holder. inflate builds the views and delegates to bind, which returns the holder when the text
 * view is found and otherwise throws with its name.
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

public final class SportModuleItemFatigueDetailFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  private SportModuleItemFatigueDetailFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemFatigueDetailFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemFatigueDetailFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; it receives the root only when attachToParent
    // is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.sport_module_item_fatigue_detail_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemFatigueDetailFoodBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The only required child, so a failure here always reports "tvTips".
      id = R.id.tv_tips;
      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SportModuleItemFatigueDetailFoodBinding((ConstraintLayout) rootView, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
