/*
 * Binds the GPS start dialog layout, a LinearLayout root with one TextView, to a typed holder.
 * inflate creates the views and delegates to bind, which returns the holder when the text view is
 * found and otherwise throws, naming it.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

public final class SportModuleGpsStartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gpsStartTxt;

  private SportModuleGpsStartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gpsStartTxt) {
    this.rootView = rootView;
    this.gpsStartTxt = gpsStartTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleGpsStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleGpsStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; it is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_gps_start_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleGpsStartDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // This is the only required child, so a failure here always reports "gpsStartTxt".
      id = R.id.gps_start_txt;
      missingId = "gpsStartTxt";
      TextView gpsStartTxt = rootView.findViewById(id);
      if (gpsStartTxt == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a LinearLayout.
      return new SportModuleGpsStartDialogBinding((LinearLayout) rootView, gpsStartTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
