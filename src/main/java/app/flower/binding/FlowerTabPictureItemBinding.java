/*
 * Inflates the item_flower_tab_picture layout, or wraps an existing tree, and keeps its
 * FrameLayout root, an ImageView and a ChangeFontTextView. The root is stored twice, as rootView
 * and root, from one cast in bind. bind checks image before tv_cook_title and throws naming the
 * first id not found.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;
import com.alvaza.flower.view.ChangeFontTextView;

public final class FlowerTabPictureItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always equal to
   * rootView for instances bind creates.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ChangeFontTextView tvCookTitle;

  public FlowerTabPictureItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull ImageView image, @NonNull ChangeFontTextView tvCookTitle) {
    this.rootView = rootView;
    this.root = root;
    this.image = image;
    this.tvCookTitle = tvCookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerTabPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerTabPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value this layout's root; with true the inflater would
    // return parent instead and bind would receive parent.
    View root = inflater.inflate(R.layout.item_flower_tab_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerTabPictureItemBinding bind(@NonNull View rootView) {
    FrameLayout root = (FrameLayout) rootView;

    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The field tvCookTitle is bound to the id tv_cook_title. Renaming one does not rename the
      // other.
      id = R.id.tv_cook_title;
      ChangeFontTextView tvCookTitle = (ChangeFontTextView) rootView.findViewById(id);
      if (tvCookTitle == null) {
        break missingId;
      }

      return new FlowerTabPictureItemBinding((FrameLayout) rootView, root, image, tvCookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: an item layout missing image reports package:id/image, even if tv_cook_title is
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
