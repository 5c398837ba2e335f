/*
 * Binds the measurement info layout, a LinearLayout root with one image button, to a typed holder.
 * inflate creates the tree and hands its root to bind, which returns the holder once the button is
 * found and throws otherwise.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

public final class SportModuleInfoMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  private SportModuleInfoMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnBack) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleInfoMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleInfoMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when the flag is true, so that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sport_module_info_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleInfoMeasureBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The only required child, so a failure here always reports "imgBtnBack".
      id = R.id.imgBtnBack;
      missingId = "imgBtnBack";
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a LinearLayout.
      return new SportModuleInfoMeasureBinding((LinearLayout) rootView, imgBtnBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
