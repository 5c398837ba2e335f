/*
 * Binds the views of the sport_module_activity_ecg layout to typed final fields, so callers reach
 * each view without searching by id. Both inflate overloads inflate the layout and then hand the
 * root to bind, which looks up every id in the root's subtree. If every lookup succeeds, bind
 * builds one instance. Otherwise it throws before any instance exists, naming the field whose view
 * was absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.ecg.EcgChartView;
import com.pelmenex.sport_module.view.ecg.IVEcgViewAnim;

public final class SportModuleActivityEcgBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the very view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ecgAvgIcon;

  @NonNull
  public final RecyclerView ecgChartsItems;

  @NonNull
  public final TextView ecgHeartValue;

  @NonNull
  public final TextView ecgTimeTest;

  @NonNull
  public final TextView ecgUnit;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivDataFromEcg;

  @NonNull
  public final IVEcgViewAnim ivEcgView;

  @NonNull
  public final EcgChartView ivEcgView1;

  @NonNull
  public final ConstraintLayout rlTopEcg;

  @NonNull
  public final ConstraintLayout svMain;

  @NonNull
  public final ImageView toAnotherActivity;

  @NonNull
  public final TextView tvDateCenter;

  @NonNull
  public final TextView tvNoDataEcg;

  private SportModuleActivityEcgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ecgAvgIcon, @NonNull RecyclerView ecgChartsItems,
      @NonNull TextView ecgHeartValue, @NonNull TextView ecgTimeTest, @NonNull TextView ecgUnit,
      @NonNull Guideline guideLine, @NonNull ImageView ivDataFromEcg,
      @NonNull IVEcgViewAnim ivEcgView, @NonNull EcgChartView ivEcgView1,
      @NonNull ConstraintLayout rlTopEcg, @NonNull ConstraintLayout svMain,
      @NonNull ImageView toAnotherActivity, @NonNull TextView tvDateCenter,
      @NonNull TextView tvNoDataEcg) {
    this.rootView = rootView;
    this.ecgAvgIcon = ecgAvgIcon;
    this.ecgChartsItems = ecgChartsItems;
    this.ecgHeartValue = ecgHeartValue;
    this.ecgTimeTest = ecgTimeTest;
    this.ecgUnit = ecgUnit;
    this.guideLine = guideLine;
    this.ivDataFromEcg = ivDataFromEcg;
    this.ivEcgView = ivEcgView;
    this.ivEcgView1 = ivEcgView1;
    this.rlTopEcg = rlTopEcg;
    this.svMain = svMain;
    this.toAnotherActivity = toAnotherActivity;
    this.tvDateCenter = tvDateCenter;
    this.tvNoDataEcg = tvNoDataEcg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleActivityEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent layout to build the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleActivityEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here.
    // When attachToParent is true, the root is added by hand, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.sport_module_activity_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. Its lookups search only the root's own subtree, so attaching
    // first does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static SportModuleActivityEcgBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the error names the first missing view.
    String missingField;
    // A labeled block instead of nested ifs. Any failed lookup breaks out to the throw below, with
    // missingField still holding the name assigned just before that lookup. For example, if the
    // layout has no ecg_unit view, the first five lookups succeed, missingField was last set to
    // "ecgUnit", and the message ends in "ecgUnit".
    missingId: {
      missingField = "ecgAvgIcon";
      ImageView ecgAvgIcon = rootView.findViewById(R.id.ecg_avg_icon);
      if (ecgAvgIcon == null) {
        break missingId;
      }

      missingField = "ecgChartsItems";
      RecyclerView ecgChartsItems = rootView.findViewById(R.id.ecg_charts_items);
      if (ecgChartsItems == null) {
        break missingId;
      }

      missingField = "ecgHeartValue";
      TextView ecgHeartValue = rootView.findViewById(R.id.ecg_heart_value);
      if (ecgHeartValue == null) {
        break missingId;
      }

      missingField = "ecgTimeTest";
      TextView ecgTimeTest = rootView.findViewById(R.id.ecg_time_test);
      if (ecgTimeTest == null) {
        break missingId;
      }

      missingField = "ecgUnit";
      TextView ecgUnit = rootView.findViewById(R.id.ecg_unit);
      if (ecgUnit == null) {
        break missingId;
      }

      missingField = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingField = "ivDataFromEcg";
      ImageView ivDataFromEcg = rootView.findViewById(R.id.iv_data_from_ecg);
      if (ivDataFromEcg == null) {
        break missingId;
      }

      missingField = "ivEcgView";
      // The declared type decides the cast applied to the found view. If the view under this id is
      // of another class, the assignment throws ClassCastException instead of taking the null
      // path.
      IVEcgViewAnim ivEcgView = rootView.findViewById(R.id.iv_ecg_view);
      if (ivEcgView == null) {
        break missingId;
      }

      missingField = "ivEcgView1";
      EcgChartView ivEcgView1 = rootView.findViewById(R.id.iv_ecg_view_1);
      if (ivEcgView1 == null) {
        break missingId;
      }

      missingField = "rlTopEcg";
      ConstraintLayout rlTopEcg = rootView.findViewById(R.id.rl_top_ecg);
      if (rlTopEcg == null) {
        break missingId;
      }

      missingField = "svMain";
      ConstraintLayout svMain = rootView.findViewById(R.id.sv_main);
      if (svMain == null) {
        break missingId;
      }

      missingField = "toAnotherActivity";
      ImageView toAnotherActivity = rootView.findViewById(R.id.to_another_activity);
      if (toAnotherActivity == null) {
        break missingId;
      }

      missingField = "tvDateCenter";
      TextView tvDateCenter = rootView.findViewById(R.id.tv_date_center);
      if (tvDateCenter == null) {
        break missingId;
      }

      missingField = "tvNoDataEcg";
      TextView tvNoDataEcg = rootView.findViewById(R.id.tv_no_data_ecg);
      if (tvNoDataEcg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other root class fails here with ClassCastException, even though
      // every child was found.
      return new SportModuleActivityEcgBinding((ConstraintLayout) rootView, ecgAvgIcon,
          ecgChartsItems, ecgHeartValue, ecgTimeTest, ecgUnit, guideLine, ivDataFromEcg,
          ivEcgView, ivEcgView1, rlTopEcg, svMain, toAnotherActivity, tvDateCenter, tvNoDataEcg);
    }
    // Runs only after a break, never after the return above. The message carries the field name,
    // not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
