/*
 * Maps the single text view of the sport_module_test_amap_item layout onto the testMaopTxt field.
 * inflate builds the tree and passes its root to bind, which resolves that one ID or throws.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmenex.sport_module.R;

public final class SportModuleTestAmapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView testMaopTxt;

  private SportModuleTestAmapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView testMaopTxt) {
    this.rootView = rootView;
    this.testMaopTxt = testMaopTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportModuleTestAmapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportModuleTestAmapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflation, so parent only shapes layout parameters. A
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_module_test_amap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportModuleTestAmapItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.test_maop_txt;
      missingId = "testMaopTxt";
      TextView testMaopTxt = rootView.findViewById(id);
      if (testMaopTxt == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new SportModuleTestAmapItemBinding((ConstraintLayout) rootView, testMaopTxt);
    }
    // Reports the field name, so a missing R.id.test_maop_txt yields "Missing required view with
    // ID: testMaopTxt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
