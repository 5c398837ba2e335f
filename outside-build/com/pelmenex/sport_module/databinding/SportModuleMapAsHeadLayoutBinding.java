/*
 * Binds a layout headed by a Google Maps MapView, with a data-source icon and label and a
 * centre-map image, under a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind resolves the four children in a fixed order and returns the holder, or throws, naming the
 * first missing one. The binding only holds the views; it does not set up the map or its content.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.pelmenex.sport_module.R;

public final class SportModuleMapAsHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dataFromIcon;

  @NonNull
  public final TextView dataFromTv;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView toMapCenterBtn;

  private SportModuleMapAsHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dataFromIcon, @NonNull TextView dataFromTv, @NonNull MapView mapView,
      @NonNull ImageView toMapCenterBtn) {
    this.rootView = rootView;
    this.dataFromIcon = dataFromIcon;
    this.dataFromTv = dataFromTv;
    this.mapView = mapView;
    this.toMapCenterBtn = toMapCenterBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleMapAsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleMapAsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, and addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_map_as_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleMapAsHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The order is icon, label, map, then button. For example, if only map_view is absent, the two
    // data-source views resolve and the error reads "Missing required view with ID: mapView".
    missingId: {
      id = R.id.data_from_icon;
      missingId = "dataFromIcon";
      ImageView dataFromIcon = rootView.findViewById(id);
      if (dataFromIcon == null) {
        break missingId;
      }

      id = R.id.data_from_tv;
      missingId = "dataFromTv";
      TextView dataFromTv = rootView.findViewById(id);
      if (dataFromTv == null) {
        break missingId;
      }

      id = R.id.map_view;
      missingId = "mapView";
      // Only the presence of a MapView with this id is checked here; the map itself is not
      // touched.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.to_map_center_btn;
      missingId = "toMapCenterBtn";
      ImageView toMapCenterBtn = rootView.findViewById(id);
      if (toMapCenterBtn == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SportModuleMapAsHeadLayoutBinding((ConstraintLayout) rootView, dataFromIcon,
          dataFromTv, mapView, toMapCenterBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
