/*
 * Wraps the fragment_hybrid_page layout in a typed holder: inflate builds the view tree and passes
 * it to bind, which checks for the required child and returns a binding. The binding's root and
 * its customPageBlock are the same ConstraintLayout.
 */
package co.belvirex.hybridpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.hybridpages.R;

public final class FragmentHybridPageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customPageBlock;

  @NonNull
  public final ConstraintLayout customPagesBlockTop;

  private FragmentHybridPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customPageBlock, @NonNull ConstraintLayout customPagesBlockTop) {
    this.rootView = rootView;
    this.customPageBlock = customPageBlock;
    this.customPagesBlockTop = customPagesBlockTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHybridPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHybridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent but not attached, so parent can still supply layout params;
    // it is added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_hybrid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHybridPageBinding bind(@NonNull View rootView) {
    // The root itself serves as customPageBlock, so getRoot() and customPageBlock return one
    // object; a root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout customPageBlock = (ConstraintLayout) rootView;

    int id;
    // Breaking out of this labeled block is the only route to the error below, and id still holds
    // the id that was not found, so the message can name it.
    missingId: {
      id = R.id.customPagesBlockTop;
      ConstraintLayout customPagesBlockTop = ViewBindings.findChildViewById(rootView, id);
      if (customPagesBlockTop == null) {
        break missingId;
      }

      return new FragmentHybridPageBinding((ConstraintLayout) rootView, customPageBlock,
          customPagesBlockTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
