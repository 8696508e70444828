/*
 * Inflates the item_flower_picture_list layout, or wraps an existing tree, and keeps references to
 * its LinearLayoutCompat root, an ImageView and a ChangeFontTextView. bind looks up image then
 * title by id and throws naming the first absent one, e.g. package:id/image when both are absent.
 * The instance does no work after construction; callers read the public fields.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;
import com.alvaza.flower.view.ChangeFontTextView;

public final class FlowerPictureListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the same object as rootView when built through bind; no lookup for a child with a root
   * id is made.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ChangeFontTextView title;

  public FlowerPictureListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat root, @NonNull ImageView image,
      @NonNull ChangeFontTextView title) {
    this.rootView = rootView;
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerPictureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerPictureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flower_picture_list, parent, false);
    // attachToParent requires a non-null parent; adding by hand after inflating with false keeps
    // the returned binding tied to this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerPictureListItemBinding bind(@NonNull View rootView) {
    // Casting up front means a root of another type throws ClassCastException before either id is
    // checked.
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      ChangeFontTextView title = (ChangeFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FlowerPictureListItemBinding((LinearLayoutCompat) rootView, root, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
