/*
 * Maps the sport_module_traning_today_item layout onto six typed fields: three WithUnitText
 * values, two ImageViews and a start-time TextView. It can be used on its own through inflate.
 * SportModuleTraningTodayBinding also uses it, calling bind on each of its two item subtrees. bind
 * resolves IDs in a fixed order and throws on the first one not found.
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
import com.pelmenex.sport_module.view.WithUnitText;

public final class SportModuleTraningTodayItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a ConstraintLayout both when inflated here and when
   * handed in by the parent binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WithUnitText caloria;

  @NonNull
  public final WithUnitText firstNum;

  @NonNull
  public final ImageView goBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final WithUnitText secondNum;

  @NonNull
  public final TextView startTime;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private SportModuleTraningTodayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WithUnitText caloria, @NonNull WithUnitText firstNum, @NonNull ImageView goBtn,
      @NonNull ImageView icon, @NonNull WithUnitText secondNum, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.caloria = caloria;
    this.firstNum = firstNum;
    this.goBtn = goBtn;
    this.icon = icon;
    this.secondNum = secondNum;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleTraningTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleTraningTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters. addView attaches it when
    // asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_traning_today_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleTraningTodayItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The parent binding calls this bind on views that are already inflated, so a missing ID here
    // also aborts that parent's bind, with this class's field name in the message.
    missingId: {
      id = R.id.caloria;
      missingId = "caloria";
      // caloria, firstNum and secondNum are all WithUnitText. A plain TextView under any of these
      // IDs fails with a ClassCastException at its assignment.
      WithUnitText caloria = rootView.findViewById(id);
      if (caloria == null) {
        break missingId;
      }

      id = R.id.first_num;
      missingId = "firstNum";
      WithUnitText firstNum = rootView.findViewById(id);
      if (firstNum == null) {
        break missingId;
      }

      id = R.id.go_btn;
      missingId = "goBtn";
      ImageView goBtn = rootView.findViewById(id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.second_num;
      missingId = "secondNum";
      WithUnitText secondNum = rootView.findViewById(id);
      if (secondNum == null) {
        break missingId;
      }

      id = R.id.start_time;
      missingId = "startTime";
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The item root must be a ConstraintLayout, so the views found under bottom_item and
      // top_item in the parent layout must be ConstraintLayouts too.
      return new SportModuleTraningTodayItemBinding((ConstraintLayout) rootView, caloria, firstNum,
          goBtn, icon, secondNum, startTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
