/*
 * Binds the weight user item layout to typed fields: a nested ConstraintLayout, an image, and two
 * text views under a ConstraintLayout root. inflate creates the views and passes the root to bind.
 * bind finds the four children in order and returns the holder only if all are present; otherwise
 * it throws, naming the first missing one.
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

public final class SportModuleItemWeightUserAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  private SportModuleItemWeightUserAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull ImageView ivIcon, @NonNull TextView tvIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.ivIcon = ivIcon;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemWeightUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item root is returned detached, with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemWeightUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterward only on request; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.sport_module_item_weight_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemWeightUserAddBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first miss. For example, if tv_icon and tv_name are both absent, clUser
    // and ivIcon resolve, and the error names "tvIcon".
    missingId: {
      id = R.id.cl_user;
      missingId = "clUser";
      // findViewById also checks the root itself, so this lookup would match the root if the root
      // carried the cl_user id.
      ConstraintLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      missingId = "tvIcon";
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new SportModuleItemWeightUserAddBinding((ConstraintLayout) rootView, clUser, ivIcon,
          tvIcon, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
