package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX's view binding interface (its package is not served here): a generated
 * binding hands out the root view of the layout it binds.
 */
public interface ViewBinding {
    View getRoot();
}
