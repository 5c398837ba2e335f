/*
 * Maps the sport_module_traning_today layout, a LinearLayout holding two item subtrees, and wraps
 * each subtree in its own SportModuleTraningTodayItemBinding. bind finds bottom_item and then
 * top_item, binding each child as soon as it is found. The result therefore exposes two nested
 * bindings rather than raw views, and callers reach the item widgets through bottomItem and
 * topItem.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

public final class SportModuleTraningTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SportModuleTraningTodayItemBinding bottomItem;

  @NonNull
  public final SportModuleTraningTodayItemBinding topItem;

  private SportModuleTraningTodayBinding(@NonNull LinearLayout rootView,
      @NonNull SportModuleTraningTodayItemBinding bottomItem,
      @NonNull SportModuleTraningTodayItemBinding topItem) {
    this.rootView = rootView;
    this.bottomItem = bottomItem;
    this.topItem = topItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleTraningTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleTraningTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so parent only supplies layout parameters. Attaching it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_module_traning_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleTraningTodayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_item;
      missingId = "bottomItem";
      View bottomItem = rootView.findViewById(id);
      if (bottomItem == null) {
        break missingId;
      }
      // The bottom item is bound as soon as it is found. If a view is missing inside it, the
      // nested bind throws before top_item is searched. That message names the item field, such as
      // "caloria", not "bottomItem".
      SportModuleTraningTodayItemBinding binding_bottomItem = SportModuleTraningTodayItemBinding.bind(bottomItem);

      id = R.id.top_item;
      missingId = "topItem";
      View topItem = rootView.findViewById(id);
      if (topItem == null) {
        break missingId;
      }
      SportModuleTraningTodayItemBinding binding_topItem = SportModuleTraningTodayItemBinding.bind(topItem);

      // The cast requires the root passed to bind to be a LinearLayout, or it throws a
      // ClassCastException.
      return new SportModuleTraningTodayBinding((LinearLayout) rootView, binding_bottomItem,
          binding_topItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
