/*
 * Binds a layout whose root is a ScrollView to thirty-four public references. These include
 * constraint-layout sections, image and text views, two AntGridView grids, a DSleepChartView, a
 * SleepApneaLevelLayout and a nested binding for an included sub-layout. Both inflate overloads
 * inflate the layout detached and pass the root to bind. bind searches each child by id in a fixed
 * order, stops at the first absent one and throws a NullPointerException naming it; svMain reuses
 * the root itself instead of being searched. The private constructor fills the fields only when
 * every lookup succeeds, so a built binding has no null members.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.lib_common.views.sleepview.DSleepChartView;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.sleep.AntGridView;
import com.pelmenex.sport_module.ui.sleep.views.SleepApneaLevelLayout;

public final class SportModuleItemSleepTodayBinding implements ViewBinding {
  /**
   * This is the same object as svMain, since bind casts the one root view for both, so getRoot and
   * svMain return the same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so callers must cast for anything beyond View methods. The same holds for
   * sleepBedTimeStatusTopLine, sleepEvaluationTopLine, vSleepQuality and vTop.
   */
  @NonNull
  public final View apneaTopLine;

  @NonNull
  public final Button btnApneaCalculate;

  @NonNull
  public final ConstraintLayout clApnea;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMainBottom;

  @NonNull
  public final ConstraintLayout ctlTop;

  /**
   * DSleepChartView, AntGridView and SleepApneaLevelLayout come from other packages. bind only
   * finds and casts them, so the layout must declare views of these classes for the assignments in
   * bind to succeed.
   */
  @NonNull
  public final DSleepChartView dcvSleep;

  @NonNull
  public final AntGridView gvBedTimeStatus;

  @NonNull
  public final AntGridView gvTimes;

  @NonNull
  public final ImageView ivApneaInformation;

  @NonNull
  public final ImageView ivDataFrom;

  @NonNull
  public final ImageView ivErrorFeedback;

  @NonNull
  public final ImageView ivSleepGood;

  @NonNull
  public final ImageView ivSleepInformation;

  @NonNull
  public final ImageView ivSleepSoBad;

  @NonNull
  public final ImageView ivSleepSoGood;

  @NonNull
  public final ImageView ivSleepSoso;

  /**
   * Holds the nested binding for the included sub-layout rather than its view. bind builds it with
   * that binding's own bind, from the view with id layout_type_percent.
   */
  @NonNull
  public final SportModuleLayoutSleepTodayTypePercentBinding layoutTypePercent;

  @NonNull
  public final LinearLayout llSleepQualityAnalysis;

  @NonNull
  public final SleepApneaLevelLayout sleepApneaLevelLayout;

  @NonNull
  public final View sleepBedTimeStatusTopLine;

  @NonNull
  public final View sleepEvaluationTopLine;

  /**
   * Not looked up: bind assigns the root itself, so this field never differs from getRoot().
   */
  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tbDcvNoData;

  @NonNull
  public final TextView tvApnea;

  @NonNull
  public final TextView tvApneaClickTip;

  @NonNull
  public final TextView tvBedTime;

  @NonNull
  public final TextView tvDateChoose;

  @NonNull
  public final TextView tvEvaluationStatus;

  @NonNull
  public final TextView tvSelectSleepStatus;

  @NonNull
  public final TextView tvSleepQualityAnalysis;

  @NonNull
  public final TextView tvSleepScore;

  @NonNull
  public final View vSleepQuality;

  @NonNull
  public final View vTop;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private SportModuleItemSleepTodayBinding(@NonNull ScrollView rootView,
      @NonNull View apneaTopLine, @NonNull Button btnApneaCalculate,
      @NonNull ConstraintLayout clApnea, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clMainBottom, @NonNull ConstraintLayout ctlTop,
      @NonNull DSleepChartView dcvSleep, @NonNull AntGridView gvBedTimeStatus,
      @NonNull AntGridView gvTimes, @NonNull ImageView ivApneaInformation,
      @NonNull ImageView ivDataFrom, @NonNull ImageView ivErrorFeedback,
      @NonNull ImageView ivSleepGood, @NonNull ImageView ivSleepInformation,
      @NonNull ImageView ivSleepSoBad, @NonNull ImageView ivSleepSoGood,
      @NonNull ImageView ivSleepSoso,
      @NonNull SportModuleLayoutSleepTodayTypePercentBinding layoutTypePercent,
      @NonNull LinearLayout llSleepQualityAnalysis,
      @NonNull SleepApneaLevelLayout sleepApneaLevelLayout,
      @NonNull View sleepBedTimeStatusTopLine, @NonNull View sleepEvaluationTopLine,
      @NonNull ScrollView svMain, @NonNull TextView tbDcvNoData, @NonNull TextView tvApnea,
      @NonNull TextView tvApneaClickTip, @NonNull TextView tvBedTime,
      @NonNull TextView tvDateChoose, @NonNull TextView tvEvaluationStatus,
      @NonNull TextView tvSelectSleepStatus, @NonNull TextView tvSleepQualityAnalysis,
      @NonNull TextView tvSleepScore, @NonNull View vSleepQuality, @NonNull View vTop) {
    this.rootView = rootView;
    this.apneaTopLine = apneaTopLine;
    this.btnApneaCalculate = btnApneaCalculate;
    this.clApnea = clApnea;
    this.clMain = clMain;
    this.clMainBottom = clMainBottom;
    this.ctlTop = ctlTop;
    this.dcvSleep = dcvSleep;
    this.gvBedTimeStatus = gvBedTimeStatus;
    this.gvTimes = gvTimes;
    this.ivApneaInformation = ivApneaInformation;
    this.ivDataFrom = ivDataFrom;
    this.ivErrorFeedback = ivErrorFeedback;
    this.ivSleepGood = ivSleepGood;
    this.ivSleepInformation = ivSleepInformation;
    this.ivSleepSoBad = ivSleepSoBad;
    this.ivSleepSoGood = ivSleepSoGood;
    this.ivSleepSoso = ivSleepSoso;
    this.layoutTypePercent = layoutTypePercent;
    this.llSleepQualityAnalysis = llSleepQualityAnalysis;
    this.sleepApneaLevelLayout = sleepApneaLevelLayout;
    this.sleepBedTimeStatusTopLine = sleepBedTimeStatusTopLine;
    this.sleepEvaluationTopLine = sleepEvaluationTopLine;
    this.svMain = svMain;
    this.tbDcvNoData = tbDcvNoData;
    this.tvApnea = tvApnea;
    this.tvApneaClickTip = tvApneaClickTip;
    this.tvBedTime = tvBedTime;
    this.tvDateChoose = tvDateChoose;
    this.tvEvaluationStatus = tvEvaluationStatus;
    this.tvSelectSleepStatus = tvSelectSleepStatus;
    this.tvSleepQualityAnalysis = tvSleepQualityAnalysis;
    this.tvSleepScore = tvSleepScore;
    this.vSleepQuality = vSleepQuality;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleItemSleepTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleItemSleepTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards, so bind sees the same root
    // whatever attachToParent is. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sport_module_item_sleep_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleItemSleepTodayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at a break id holds exactly the first absent
      // view. For example, if apnea_top_line and btn_apnea_calculate exist but cl_apnea does not,
      // the exception names cl_apnea and no later view is searched.
      id = R.id.apnea_top_line;
      View apneaTopLine = ViewBindings.findChildViewById(rootView, id);
      if (apneaTopLine == null) {
        break missingId;
      }

      id = R.id.btn_apnea_calculate;
      Button btnApneaCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnApneaCalculate == null) {
        break missingId;
      }

      id = R.id.cl_apnea;
      ConstraintLayout clApnea = ViewBindings.findChildViewById(rootView, id);
      if (clApnea == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_main_bottom;
      ConstraintLayout clMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (clMainBottom == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      // A view that is found but has a different class than declared fails at this assignment with
      // ClassCastException, not with the missing-view exception. The same applies to every typed
      // lookup below.
      id = R.id.dcv_sleep;
      DSleepChartView dcvSleep = ViewBindings.findChildViewById(rootView, id);
      if (dcvSleep == null) {
        break missingId;
      }

      id = R.id.gv_bed_time_status;
      AntGridView gvBedTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (gvBedTimeStatus == null) {
        break missingId;
      }

      id = R.id.gv_times;
      AntGridView gvTimes = ViewBindings.findChildViewById(rootView, id);
      if (gvTimes == null) {
        break missingId;
      }

      id = R.id.iv_apnea_information;
      ImageView ivApneaInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivApneaInformation == null) {
        break missingId;
      }

      id = R.id.iv_data_from;
      ImageView ivDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivDataFrom == null) {
        break missingId;
      }

      id = R.id.iv_error_feedback;
      ImageView ivErrorFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorFeedback == null) {
        break missingId;
      }

      id = R.id.iv_sleep_good;
      ImageView ivSleepGood = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepGood == null) {
        break missingId;
      }

      id = R.id.iv_sleep_information;
      ImageView ivSleepInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepInformation == null) {
        break missingId;
      }

      id = R.id.iv_sleep_so_bad;
      ImageView ivSleepSoBad = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepSoBad == null) {
        break missingId;
      }

      id = R.id.iv_sleep_so_good;
      ImageView ivSleepSoGood = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepSoGood == null) {
        break missingId;
      }

      id = R.id.iv_sleep_soso;
      ImageView ivSleepSoso = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepSoso == null) {
        break missingId;
      }

      id = R.id.layout_type_percent;
      // Found as a plain View because only the included root is needed here. Its children are
      // resolved by the nested binding on the next line, after the null check, so that binding
      // never receives null.
      View layoutTypePercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypePercent == null) {
        break missingId;
      }
      SportModuleLayoutSleepTodayTypePercentBinding binding_layoutTypePercent = SportModuleLayoutSleepTodayTypePercentBinding.bind(layoutTypePercent);

      // Lookups keep following the order of the constructor arguments, so the reported id always
      // belongs to the earliest missing field in that order.
      id = R.id.ll_sleep_quality_analysis;
      LinearLayout llSleepQualityAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQualityAnalysis == null) {
        break missingId;
      }

      id = R.id.sleepApneaLevelLayout;
      SleepApneaLevelLayout sleepApneaLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepApneaLevelLayout == null) {
        break missingId;
      }

      id = R.id.sleep_bed_time_status_top_line;
      View sleepBedTimeStatusTopLine = ViewBindings.findChildViewById(rootView, id);
      if (sleepBedTimeStatusTopLine == null) {
        break missingId;
      }

      id = R.id.sleep_evaluation_top_line;
      View sleepEvaluationTopLine = ViewBindings.findChildViewById(rootView, id);
      if (sleepEvaluationTopLine == null) {
        break missingId;
      }

      // The root needs no search or null check because bind received it as non-null. If the root
      // is not a ScrollView, this cast throws ClassCastException after the earlier lookups have
      // already run and before the later ones.
      ScrollView svMain = (ScrollView) rootView;

      // A TextView subclass still satisfies these TextView assignments, while any other widget
      // type fails the cast.
      id = R.id.tb_dcv_no_data;
      TextView tbDcvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tbDcvNoData == null) {
        break missingId;
      }

      id = R.id.tv_apnea;
      TextView tvApnea = ViewBindings.findChildViewById(rootView, id);
      if (tvApnea == null) {
        break missingId;
      }

      id = R.id.tv_apnea_click_tip;
      TextView tvApneaClickTip = ViewBindings.findChildViewById(rootView, id);
      if (tvApneaClickTip == null) {
        break missingId;
      }

      id = R.id.tv_bed_time;
      TextView tvBedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTime == null) {
        break missingId;
      }

      id = R.id.tv_date_choose;
      TextView tvDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvDateChoose == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_status;
      TextView tvEvaluationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationStatus == null) {
        break missingId;
      }

      id = R.id.tv_select_sleep_status;
      TextView tvSelectSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSleepStatus == null) {
        break missingId;
      }

      id = R.id.tv_sleep_quality_analysis;
      TextView tvSleepQualityAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQualityAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score;
      TextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScore == null) {
        break missingId;
      }

      id = R.id.v_sleep_quality;
      View vSleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (vSleepQuality == null) {
        break missingId;
      }

      // Last check: once it passes, all thirty-three searched views have been found and the nested
      // binding has been built.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView is cast again here rather than reusing svMain; both casts give the same object,
      // so rootView and svMain stay identical.
      return new SportModuleItemSleepTodayBinding((ScrollView) rootView, apneaTopLine,
          btnApneaCalculate, clApnea, clMain, clMainBottom, ctlTop, dcvSleep, gvBedTimeStatus,
          gvTimes, ivApneaInformation, ivDataFrom, ivErrorFeedback, ivSleepGood,
          ivSleepInformation, ivSleepSoBad, ivSleepSoGood, ivSleepSoso, binding_layoutTypePercent,
          llSleepQualityAnalysis, sleepApneaLevelLayout, sleepBedTimeStatusTopLine,
          sleepEvaluationTopLine, svMain, tbDcvNoData, tvApnea, tvApneaClickTip, tvBedTime,
          tvDateChoose, tvEvaluationStatus, tvSelectSleepStatus, tvSleepQualityAnalysis,
          tvSleepScore, vSleepQuality, vTop);
    }
    // Reached only through a break. The int id is turned into its resource name for the message,
    // and the NullPointerException propagates to whichever inflate or bind call started the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
