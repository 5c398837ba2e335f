/*
 * Binds the run screen layout, whose root is a LinearLayout, to six typed child fields: a back
 * button, a check bar, a list, a title, a title bar and a top container. Inflation and binding
 * share one path: inflate creates the views, and bind looks up each child in a fixed order and
 * returns the finished holder. If any lookup fails, bind throws instead of returning a binding
 * with missing fields.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.Item2TopRecyclerview;
import com.pelmenex.sport_module.view.checkbar.ALinearCheckBar;

public final class SportModuleActivityRunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ALinearCheckBar runCheckBar;

  @NonNull
  public final Item2TopRecyclerview runRcy;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ConstraintLayout topContainer;

  private SportModuleActivityRunBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ALinearCheckBar runCheckBar, @NonNull Item2TopRecyclerview runRcy,
      @NonNull TextView title, @NonNull RelativeLayout titleBar,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.runCheckBar = runCheckBar;
    this.runRcy = runRcy;
    this.title = title;
    this.titleBar = titleBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView leaves the root attached, with layout params
    // from the parent, only when the caller asks for it.
    View root = inflater.inflate(R.layout.sport_module_activity_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityRunBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss. For example, if run_rcy is absent,
    // backBtn and runCheckBar resolve, the third check breaks out with missingId "runRcy", and the
    // message reads "Missing required view with ID: runRcy". Later views are never searched.
    missingId: {
      id = R.id.back_btn;
      missingId = "backBtn";
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.run_check_bar;
      missingId = "runCheckBar";
      ALinearCheckBar runCheckBar = rootView.findViewById(id);
      if (runCheckBar == null) {
        break missingId;
      }

      id = R.id.run_rcy;
      missingId = "runRcy";
      Item2TopRecyclerview runRcy = rootView.findViewById(id);
      if (runRcy == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_container;
      missingId = "topContainer";
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. The nested
      // ConstraintLayout is only one of its descendants.
      return new SportModuleActivityRunBinding((LinearLayout) rootView, backBtn, runCheckBar,
          runRcy, title, titleBar, topContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
