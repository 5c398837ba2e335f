/*
 * Maps the sport_module_rv_bia_data layout, whose root is a RelativeLayout, onto thirteen typed
 * child fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves each child by resource ID in a fixed order, and it builds the binding only when every
 * one of them is found. The instance only holds references to views; it sets no values on them
 * itself.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SportModuleRvBiaDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cirImage;

  @NonNull
  public final LinearLayout idLl;

  @NonNull
  public final ImageButton imgBtnInfo;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Held as a plain View, so no widget subclass is required for it. Its lookup only needs the ID
   * to exist somewhere under the root.
   */
  @NonNull
  public final View seekBarView;

  @NonNull
  public final SeekBar sekBrIndicator;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleExpand;

  @NonNull
  public final TextView vMax;

  @NonNull
  public final TextView vMax2;

  @NonNull
  public final TextView vMin;

  @NonNull
  public final TextView vMin2;

  /**
   * Private, so instances come only from bind, and only after all thirteen lookups have succeeded.
   */
  private SportModuleRvBiaDataBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cirImage, @NonNull LinearLayout idLl,
      @NonNull ImageButton imgBtnInfo, @NonNull ProgressBar progressbar,
      @NonNull View seekBarView, @NonNull SeekBar sekBrIndicator, @NonNull TextView txtCount,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleExpand, @NonNull TextView vMax,
      @NonNull TextView vMax2, @NonNull TextView vMin, @NonNull TextView vMin2) {
    this.rootView = rootView;
    this.cirImage = cirImage;
    this.idLl = idLl;
    this.imgBtnInfo = imgBtnInfo;
    this.progressbar = progressbar;
    this.seekBarView = seekBarView;
    this.sekBrIndicator = sekBrIndicator;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
    this.txtTitleExpand = txtTitleExpand;
    this.vMax = vMax;
    this.vMax2 = vMax2;
    this.vMin = vMin;
    this.vMin2 = vMin2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleRvBiaDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then receives no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleRvBiaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. addView attaches it
    // afterwards when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_rv_bia_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleRvBiaDataBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its ID and field name, then breaks out of this block if the view
    // is null. Checks stop at the first gap, so later views are never searched.
    missingId: {
      id = R.id.cirImage;
      missingId = "cirImage";
      // findViewById returns a generic type, so a view of another class under this ID fails with a
      // ClassCastException at this assignment rather than yielding null.
      CircleImageView cirImage = rootView.findViewById(id);
      if (cirImage == null) {
        break missingId;
      }

      id = R.id.id_ll;
      missingId = "idLl";
      LinearLayout idLl = rootView.findViewById(id);
      if (idLl == null) {
        break missingId;
      }

      id = R.id.imgBtnInfo;
      missingId = "imgBtnInfo";
      ImageButton imgBtnInfo = rootView.findViewById(id);
      if (imgBtnInfo == null) {
        break missingId;
      }

      id = R.id.progressbar;
      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.seekBarView;
      missingId = "seekBarView";
      View seekBarView = rootView.findViewById(id);
      if (seekBarView == null) {
        break missingId;
      }

      id = R.id.sekBrIndicator;
      missingId = "sekBrIndicator";
      SeekBar sekBrIndicator = rootView.findViewById(id);
      if (sekBrIndicator == null) {
        break missingId;
      }

      id = R.id.txtCount;
      missingId = "txtCount";
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleExpand;
      missingId = "txtTitleExpand";
      TextView txtTitleExpand = rootView.findViewById(id);
      if (txtTitleExpand == null) {
        break missingId;
      }

      id = R.id.vMax;
      missingId = "vMax";
      TextView vMax = rootView.findViewById(id);
      if (vMax == null) {
        break missingId;
      }

      id = R.id.vMax2;
      missingId = "vMax2";
      TextView vMax2 = rootView.findViewById(id);
      if (vMax2 == null) {
        break missingId;
      }

      id = R.id.vMin;
      missingId = "vMin";
      TextView vMin = rootView.findViewById(id);
      if (vMin == null) {
        break missingId;
      }

      id = R.id.vMin2;
      missingId = "vMin2";
      TextView vMin2 = rootView.findViewById(id);
      if (vMin2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout. If it is not, a
      // ClassCastException is thrown even when every child was found.
      return new SportModuleRvBiaDataBinding((RelativeLayout) rootView, cirImage, idLl, imgBtnInfo,
          progressbar, seekBarView, sekBrIndicator, txtCount, txtTitle, txtTitleExpand, vMax, vMax2,
          vMin, vMin2);
    }
    // The message carries the field name, not the resource name. A missing R.id.id_ll gives
    // "Missing required view with ID: idLl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
