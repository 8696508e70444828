/*
 * Inflates the item_flower_local_image layout, or wraps an existing tree, binding its one
 * ImageView by id and storing the CardView root twice, as rootView and cardView.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;

public final class FlowerLocalImageItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not looked up by id, so it can never trigger the missing-view error.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemLocalImage;

  public FlowerLocalImageItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView itemLocalImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemLocalImage = itemLocalImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerLocalImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerLocalImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flower_local_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerLocalImageItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even if item_local_image exists.
    CardView cardView = (CardView) rootView;

    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.item_local_image;
      ImageView itemLocalImage = (ImageView) rootView.findViewById(id);
      if (itemLocalImage == null) {
        break missingId;
      }

      return new FlowerLocalImageItemBinding((CardView) rootView, cardView, itemLocalImage);
    }
    // Reached only when item_local_image is absent, the one id this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
