/*
 * Holds typed references to the sleep fragment layout: a chart view, a grid, six text views
 * grouped as value and tag pairs for deep, light and wake sleep, and a plain top view, all inside
 * a ScrollView root. inflate builds the tree and passes the root to bind. bind resolves the nine
 * children in a fixed order and returns the holder only when every one is found; otherwise it
 * throws, naming the first gap. All fields are final, so a binding never changes which views it
 * points to.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.lib_common.views.sleepview.DSleepChartView;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.sleep.AntGridView;

public final class SportModuleFragmentTsleepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DSleepChartView dcvSleep;

  @NonNull
  public final AntGridView gvTimes;

  @NonNull
  public final TextView tvSleeDeepP;

  @NonNull
  public final TextView tvSleepDeepTag;

  @NonNull
  public final TextView tvSleepLightP;

  @NonNull
  public final TextView tvSleepLightTag;

  @NonNull
  public final TextView tvSleepWakeP;

  @NonNull
  public final TextView tvSleepWakeTag;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private SportModuleFragmentTsleepBinding(@NonNull ScrollView rootView,
      @NonNull DSleepChartView dcvSleep, @NonNull AntGridView gvTimes,
      @NonNull TextView tvSleeDeepP, @NonNull TextView tvSleepDeepTag,
      @NonNull TextView tvSleepLightP, @NonNull TextView tvSleepLightTag,
      @NonNull TextView tvSleepWakeP, @NonNull TextView tvSleepWakeTag, @NonNull View vTop) {
    this.rootView = rootView;
    this.dcvSleep = dcvSleep;
    this.gvTimes = gvTimes;
    this.tvSleeDeepP = tvSleeDeepP;
    this.tvSleepDeepTag = tvSleepDeepTag;
    this.tvSleepLightP = tvSleepLightP;
    this.tvSleepLightTag = tvSleepLightTag;
    this.tvSleepWakeP = tvSleepWakeP;
    this.tvSleepWakeTag = tvSleepWakeTag;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleFragmentTsleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleFragmentTsleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterward only on request, so a null parent is
    // acceptable unless attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_fragment_tsleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleFragmentTsleepBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The nine lookups run top to bottom, and the first null breaks out with that field's name.
    // For example, if only tv_sleep_light_tag is missing, five lookups succeed, and the error
    // names "tvSleepLightTag".
    missingId: {
      id = R.id.dcv_sleep;
      missingId = "dcvSleep";
      DSleepChartView dcvSleep = rootView.findViewById(id);
      if (dcvSleep == null) {
        break missingId;
      }

      id = R.id.gv_times;
      missingId = "gvTimes";
      AntGridView gvTimes = rootView.findViewById(id);
      if (gvTimes == null) {
        break missingId;
      }

      // The id and field name are used exactly as spelled, so renaming either requires changing
      // the layout resource to match.
      id = R.id.tv_slee_deep_p;
      missingId = "tvSleeDeepP";
      TextView tvSleeDeepP = rootView.findViewById(id);
      if (tvSleeDeepP == null) {
        break missingId;
      }

      id = R.id.tv_sleep_deep_tag;
      missingId = "tvSleepDeepTag";
      TextView tvSleepDeepTag = rootView.findViewById(id);
      if (tvSleepDeepTag == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light_p;
      missingId = "tvSleepLightP";
      TextView tvSleepLightP = rootView.findViewById(id);
      if (tvSleepLightP == null) {
        break missingId;
      }

      id = R.id.tv_sleep_light_tag;
      missingId = "tvSleepLightTag";
      TextView tvSleepLightTag = rootView.findViewById(id);
      if (tvSleepLightTag == null) {
        break missingId;
      }

      id = R.id.tv_sleep_wake_p;
      missingId = "tvSleepWakeP";
      TextView tvSleepWakeP = rootView.findViewById(id);
      if (tvSleepWakeP == null) {
        break missingId;
      }

      id = R.id.tv_sleep_wake_tag;
      missingId = "tvSleepWakeTag";
      TextView tvSleepWakeTag = rootView.findViewById(id);
      if (tvSleepWakeTag == null) {
        break missingId;
      }

      id = R.id.v_top;
      missingId = "vTop";
      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here.
      return new SportModuleFragmentTsleepBinding((ScrollView) rootView, dcvSleep, gvTimes,
          tvSleeDeepP, tvSleepDeepTag, tvSleepLightP, tvSleepLightTag, tvSleepWakeP, tvSleepWakeTag,
          vTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
