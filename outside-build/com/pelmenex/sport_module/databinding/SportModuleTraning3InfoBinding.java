/*
 * Maps the sport_module_traning_3_info layout onto thirteen typed fields: an icon, a title
 * container with a sport title, and three info parts (left, middle, right), each with a title and
 * values. inflate builds the tree from the resource and passes the root to bind. bind resolves
 * every child by ID in declaration order and builds the instance only when all are present. The
 * right part differs from the others: its two values are WithUnitText views, while the left and
 * middle parts each use one TextView for their value.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.WithUnitText;

public final class SportModuleTraning3InfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Held as a RelativeLayout, the same type as midInfoPart and rightInfoPart, so each part's view
   * under its ID must be of that class.
   */
  @NonNull
  public final RelativeLayout leftInfoPart;

  @NonNull
  public final TextView leftInfoTitle;

  @NonNull
  public final TextView leftInfoValue;

  @NonNull
  public final RelativeLayout midInfoPart;

  @NonNull
  public final TextView midInfoTitle;

  @NonNull
  public final TextView midInfoValue;

  /**
   * Typed as the module's WithUnitText view. A plain TextView placed under R.id.right_info_h would
   * fail with a ClassCastException in bind.
   */
  @NonNull
  public final WithUnitText rightInfoH;

  @NonNull
  public final WithUnitText rightInfoMin;

  @NonNull
  public final RelativeLayout rightInfoPart;

  @NonNull
  public final TextView rightInfoTitle;

  @NonNull
  public final TextView sportTitle;

  /**
   * Despite the name, this is a RelativeLayout container; sportTitle is the TextView.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded.
   */
  private SportModuleTraning3InfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardIcon, @NonNull RelativeLayout leftInfoPart,
      @NonNull TextView leftInfoTitle, @NonNull TextView leftInfoValue,
      @NonNull RelativeLayout midInfoPart, @NonNull TextView midInfoTitle,
      @NonNull TextView midInfoValue, @NonNull WithUnitText rightInfoH,
      @NonNull WithUnitText rightInfoMin, @NonNull RelativeLayout rightInfoPart,
      @NonNull TextView rightInfoTitle, @NonNull TextView sportTitle,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.leftInfoPart = leftInfoPart;
    this.leftInfoTitle = leftInfoTitle;
    this.leftInfoValue = leftInfoValue;
    this.midInfoPart = midInfoPart;
    this.midInfoTitle = midInfoTitle;
    this.midInfoValue = midInfoValue;
    this.rightInfoH = rightInfoH;
    this.rightInfoMin = rightInfoMin;
    this.rightInfoPart = rightInfoPart;
    this.rightInfoTitle = rightInfoTitle;
    this.sportTitle = sportTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleTraning3InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleTraning3InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. The addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_traning_3_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleTraning3InfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores the ID and field name before searching, so a break leaves missingId naming
    // exactly the view that was not found. Views after it are never looked up.
    missingId: {
      id = R.id.card_icon;
      missingId = "cardIcon";
      ImageView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.left_info_part;
      missingId = "leftInfoPart";
      RelativeLayout leftInfoPart = rootView.findViewById(id);
      if (leftInfoPart == null) {
        break missingId;
      }

      id = R.id.left_info_title;
      missingId = "leftInfoTitle";
      TextView leftInfoTitle = rootView.findViewById(id);
      if (leftInfoTitle == null) {
        break missingId;
      }

      id = R.id.left_info_value;
      missingId = "leftInfoValue";
      TextView leftInfoValue = rootView.findViewById(id);
      if (leftInfoValue == null) {
        break missingId;
      }

      id = R.id.mid_info_part;
      missingId = "midInfoPart";
      RelativeLayout midInfoPart = rootView.findViewById(id);
      if (midInfoPart == null) {
        break missingId;
      }

      id = R.id.mid_info_title;
      missingId = "midInfoTitle";
      TextView midInfoTitle = rootView.findViewById(id);
      if (midInfoTitle == null) {
        break missingId;
      }

      id = R.id.mid_info_value;
      missingId = "midInfoValue";
      TextView midInfoValue = rootView.findViewById(id);
      if (midInfoValue == null) {
        break missingId;
      }

      // Both right-hand values must be WithUnitText views, unlike the single TextView value in the
      // left and middle parts.
      id = R.id.right_info_h;
      missingId = "rightInfoH";
      WithUnitText rightInfoH = rootView.findViewById(id);
      if (rightInfoH == null) {
        break missingId;
      }

      id = R.id.right_info_min;
      missingId = "rightInfoMin";
      WithUnitText rightInfoMin = rootView.findViewById(id);
      if (rightInfoMin == null) {
        break missingId;
      }

      id = R.id.right_info_part;
      missingId = "rightInfoPart";
      RelativeLayout rightInfoPart = rootView.findViewById(id);
      if (rightInfoPart == null) {
        break missingId;
      }

      id = R.id.right_info_title;
      missingId = "rightInfoTitle";
      TextView rightInfoTitle = rootView.findViewById(id);
      if (rightInfoTitle == null) {
        break missingId;
      }

      id = R.id.sport_title;
      missingId = "sportTitle";
      TextView sportTitle = rootView.findViewById(id);
      if (sportTitle == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a RelativeLayout,
      // even after every child lookup has succeeded.
      return new SportModuleTraning3InfoBinding((RelativeLayout) rootView, cardIcon, leftInfoPart,
          leftInfoTitle, leftInfoValue, midInfoPart, midInfoTitle, midInfoValue, rightInfoH,
          rightInfoMin, rightInfoPart, rightInfoTitle, sportTitle, title);
    }
    // The message uses the field name, so a missing R.id.right_info_h yields "Missing required
    // view with ID: rightInfoH".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
