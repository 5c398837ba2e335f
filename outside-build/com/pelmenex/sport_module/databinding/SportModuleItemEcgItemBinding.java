/*
 * Binds one ECG list item, a ConstraintLayout root holding a single IVEcgView, to a typed holder.
 * inflate creates the item views and passes the root to bind, which returns the holder when that
 * view exists and throws, naming it, when it does not.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.ecg.IVEcgView;

public final class SportModuleItemEcgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IVEcgView ivEcgViewItem;

  private SportModuleItemEcgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IVEcgView ivEcgViewItem) {
    this.rootView = rootView;
    this.ivEcgViewItem = ivEcgViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemEcgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item root is returned detached, with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemEcgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the item the parent's layout params
    // while leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.sport_module_item_ecg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemEcgItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // This is the only required child, so a failure here always reports "ivEcgViewItem".
      id = R.id.iv_ecg_view_item;
      missingId = "ivEcgViewItem";
      IVEcgView ivEcgViewItem = rootView.findViewById(id);
      if (ivEcgViewItem == null) {
        break missingId;
      }

      // This throws ClassCastException if the item root is not a ConstraintLayout.
      return new SportModuleItemEcgItemBinding((ConstraintLayout) rootView, ivEcgViewItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
