// Stand-in for androidx.viewbinding (not served by any registry here): the one member the
// project's generated view bindings call.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
  /** The layout's root view. */
  View getRoot();
}
