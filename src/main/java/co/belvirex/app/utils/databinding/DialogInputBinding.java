/*
 * Gives typed access to the message, the code field and the second field of the dialog_input
 * layout, whose root is a LinearLayout. Both inflate forms build the layout and then go through
 * bind, which looks up each view in turn and stops at the first one it can't find.
 */
package co.belvirex.app.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.utils.R;

/** Holds the views of dialog_input: the message, the code field and the optional second field. */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final EditText textInputCode;

  @NonNull
  public final EditText textInputOne;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMessage,
      @NonNull EditText textInputCode, @NonNull EditText textInputOne) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.textInputCode = textInputCode;
    this.textInputOne = textInputOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the view returned is the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id still holding the missing view's id, and
    // the code after the block reports that one.
    missingId: {
      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.textInputCode;
      EditText textInputCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCode == null) {
        break missingId;
      }

      id = R.id.textInputOne;
      EditText textInputOne = ViewBindings.findChildViewById(rootView, id);
      if (textInputOne == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws here.
      return new DialogInputBinding((LinearLayout) rootView, dialogMessage, textInputCode,
          textInputOne);
    }
    // getResourceName gives package:type/name, as in the message ending
    // co.belvirex.app:id/progressIndicator that the tests expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
