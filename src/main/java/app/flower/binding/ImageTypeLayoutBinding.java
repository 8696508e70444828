/*
 * Inflates the layout_image_type layout, or wraps an existing tree, binding one ImageView,
 * record_type_image, under a LinearLayoutCompat root that is stored as both rootView and root.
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

public final class ImageTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageView recordTypeImage;

  public ImageTypeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat root, @NonNull ImageView recordTypeImage) {
    this.rootView = rootView;
    this.root = root;
    this.recordTypeImage = recordTypeImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout parameters without attaching; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTypeLayoutBinding bind(@NonNull View rootView) {
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // record_type_image is also bound by RecordTypeLayoutBinding; the id constant is shared, so
      // each binding resolves it only within its own tree.
      id = R.id.record_type_image;
      ImageView recordTypeImage = (ImageView) rootView.findViewById(id);
      if (recordTypeImage == null) {
        break missingId;
      }

      return new ImageTypeLayoutBinding((LinearLayoutCompat) rootView, root, recordTypeImage);
    }
    // Reached only when record_type_image is absent, the single id checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
