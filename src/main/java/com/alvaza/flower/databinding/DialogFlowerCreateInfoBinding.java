/*
 * Binds the views of the dialog_flower_create_info layout to fields. inflate turns the layout into
 * a view tree, and bind finds the four child views by ID and wraps them together with the root.
 * The one-argument inflate passes no parent, so the root is not attached to anything. The
 * three-argument form always inflates without attaching and then adds the root itself when asked.
 * bind fails with a NullPointerException that names the first ID it could not find.
 */
package com.alvaza.flower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;

/**
 * Views of R.layout.dialog_flower_create_info: a title, one text field, cancel and confirm.
 */
public final class DialogFlowerCreateInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  public DialogFlowerCreateInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull EditText inputText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.inputText = inputText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlowerCreateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlowerCreateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the layout params while the attach is left to
    // the next step. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_flower_create_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlowerCreateInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the one error path below, with id
    // still holding the ID that was not found. A view of the wrong type is caught earlier: its
    // cast throws ClassCastException, not the NullPointerException.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = (EditText) rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogFlowerCreateInfoBinding((LinearLayout) rootView, cancelText, confirmText, inputText, titleText);
    }
    // getResourceName gives the full name in the form package:id/entry, such as one ending in
    // id/cancel_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
