/*
 * Maps the sport_module_popupwindow_data_form_top layout onto typed fields, so callers get its
 * image and text views without looking them up. inflate builds the view tree from that layout and
 * passes its root to bind. bind finds ivTop and then tvValue by resource ID, and it throws if
 * either one is absent. Callers read the public fields directly and use getRoot to place the tree.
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

import com.pelmenex.sport_module.R;

public final class SportModulePopupwindowDataFormTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvValue;

  private SportModulePopupwindowDataFormTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModulePopupwindowDataFormTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModulePopupwindowDataFormTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only supplies layout parameters here. The addView
    // below attaches it, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_popupwindow_data_form_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModulePopupwindowDataFormTopBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any failed lookup breaks out of this labeled block to the throw. missingId then holds the
    // field name of the first view not found. For example, if only the image exists, the message
    // ends in "tvValue".
    missingId: {
      id = R.id.iv_top;
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_value;
      missingId = "tvValue";
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new SportModulePopupwindowDataFormTopBinding((ConstraintLayout) rootView, ivTop,
          tvValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
