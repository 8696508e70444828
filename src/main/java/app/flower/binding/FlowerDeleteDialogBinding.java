/*
 * Inflates the dialog_flower_delete layout, or wraps an existing tree, and keeps direct references
 * to its three TextViews under a RelativeLayout root. Both inflate overloads end in bind, which
 * looks each child up by id in a fixed order and throws on the first one absent, so an instance
 * made by bind has every field set. Callers then read the public fields instead of repeating the
 * lookups.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;

public final class FlowerDeleteDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView choicePicture;

  @NonNull
  public final TextView flowerDeleteCancelText;

  @NonNull
  public final TextView flowerDeleteConfirmText;

  public FlowerDeleteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView choicePicture, @NonNull TextView flowerDeleteCancelText,
      @NonNull TextView flowerDeleteConfirmText) {
    this.rootView = rootView;
    this.choicePicture = choicePicture;
    this.flowerDeleteCancelText = flowerDeleteCancelText;
    this.flowerDeleteConfirmText = flowerDeleteConfirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters while still returning the layout's
    // own root, which bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_flower_delete, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerDeleteDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.choice_picture;
      TextView choicePicture = (TextView) rootView.findViewById(id);
      if (choicePicture == null) {
        break missingId;
      }

      id = R.id.flower_delete_cancel_text;
      TextView flowerDeleteCancelText = (TextView) rootView.findViewById(id);
      if (flowerDeleteCancelText == null) {
        break missingId;
      }

      id = R.id.flower_delete_confirm_text;
      TextView flowerDeleteConfirmText = (TextView) rootView.findViewById(id);
      if (flowerDeleteConfirmText == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a wrong root type surfaces as
      // a ClassCastException rather than the missing-id error.
      return new FlowerDeleteDialogBinding((RelativeLayout) rootView, choicePicture,
          flowerDeleteCancelText, flowerDeleteConfirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
