/*
 * Typed references to the twelve views of sport_module_apg_result, whose root is a LinearLayout.
 * An instance is built either on its own through inflate, or through bind from an already inflated
 * included block, as SportModuleActivityApgHistoryBinding does with layout_2. bind looks up the
 * views by id in a fixed order and stops at the first one absent, so a binding only exists when
 * every view was found.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

/**
 * Views of sport_module_apg_result: the APG level, its details and the three value bars.
 */
public final class SportModuleApgResultBinding implements ViewBinding {
  /**
   * Callers reach the root only through getRoot, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ProgressBar pbAe;

  @NonNull
  public final ProgressBar pbEc;

  @NonNull
  public final ProgressBar pbRbv;

  @NonNull
  public final TextView tvAe;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEc;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRbv;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind and every field is non-null once constructed.
   */
  private SportModuleApgResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChart,
      @NonNull ImageView ivCircle, @NonNull ProgressBar pbAe, @NonNull ProgressBar pbEc,
      @NonNull ProgressBar pbRbv, @NonNull TextView tvAe, @NonNull TextView tvBpm,
      @NonNull TextView tvDetails, @NonNull TextView tvEc, @NonNull TextView tvLevel,
      @NonNull TextView tvRbv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivChart = ivChart;
    this.ivCircle = ivCircle;
    this.pbAe = pbAe;
    this.pbEc = pbEc;
    this.pbRbv = pbRbv;
    this.tvAe = tvAe;
    this.tvBpm = tvBpm;
    this.tvDetails = tvDetails;
    this.tvEc = tvEc;
    this.tvLevel = tvLevel;
    this.tvRbv = tvRbv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the block's own root; when bound from an include, this is the view found under
    // layout_2 in the enclosing layout.
    return rootView;
  }

  @NonNull
  public static SportModuleApgResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleApgResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root and not the parent.
    // The parent is used only for the root's LayoutParams.
    View root = inflater.inflate(R.layout.sport_module_apg_result, parent, false);
    // If attachToParent is true and parent is null, this fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so a layout that lacks one of the views fails right
    // at inflate time.
    return bind(root);
  }

  @NonNull
  public static SportModuleApgResultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are set before every lookup. View.findViewById searches the root and all
    // its descendants, so a view may sit at any depth of the layout.
    missingId: {
      id = R.id.ivChart;
      missingId = "ivChart";
      ImageView ivChart = rootView.findViewById(id);
      // The first absent view breaks out and later ones are never looked up, so the message names
      // only the first missing id in this order.
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      missingId = "ivCircle";
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.pbAe;
      missingId = "pbAe";
      ProgressBar pbAe = rootView.findViewById(id);
      if (pbAe == null) {
        break missingId;
      }

      id = R.id.pbEc;
      missingId = "pbEc";
      ProgressBar pbEc = rootView.findViewById(id);
      if (pbEc == null) {
        break missingId;
      }

      id = R.id.pbRbv;
      missingId = "pbRbv";
      ProgressBar pbRbv = rootView.findViewById(id);
      if (pbRbv == null) {
        break missingId;
      }

      id = R.id.tvAe;
      missingId = "tvAe";
      TextView tvAe = rootView.findViewById(id);
      if (tvAe == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      missingId = "tvBpm";
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      missingId = "tvDetails";
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvEc;
      missingId = "tvEc";
      TextView tvEc = rootView.findViewById(id);
      if (tvEc == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      missingId = "tvLevel";
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRbv;
      missingId = "tvRbv";
      TextView tvRbv = rootView.findViewById(id);
      if (tvRbv == null) {
        break missingId;
      }

      id = R.id.tvType;
      missingId = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new SportModuleApgResultBinding((LinearLayout) rootView, ivChart, ivCircle, pbAe, pbEc,
          pbRbv, tvAe, tvBpm, tvDetails, tvEc, tvLevel, tvRbv, tvType);
    }
    // For example, if both pbEc and tvType are absent, the message is "Missing required view with
    // ID: pbEc", because pbEc comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
