/*
 * Inflates the layout_record_type layout, or wraps an existing tree, and keeps references to its
 * LinearLayoutCompat root, a nested LinearLayoutCompat, two ImageViews and a TextView. bind checks
 * container and divider_image, then casts the root into root, then checks record_type_image and
 * record_type_text, throwing a NullPointerException for the first id it cannot find. The root is
 * stored twice, as rootView and root.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;

public final class RecordTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ImageView dividerImage;

  /**
   * Declared between dividerImage and recordTypeImage in the same order as the constructor
   * arguments; it is the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageView recordTypeImage;

  @NonNull
  public final TextView recordTypeText;

  public RecordTypeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull ImageView dividerImage,
      @NonNull LinearLayoutCompat root, @NonNull ImageView recordTypeImage,
      @NonNull TextView recordTypeText) {
    this.rootView = rootView;
    this.container = container;
    this.dividerImage = dividerImage;
    this.root = root;
    this.recordTypeImage = recordTypeImage;
    this.recordTypeText = recordTypeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_type, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTypeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = (LinearLayoutCompat) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_image;
      ImageView dividerImage = (ImageView) rootView.findViewById(id);
      if (dividerImage == null) {
        break missingId;
      }

      // Cast mid-way: a missing container or divider_image is reported before a wrong root type,
      // but a wrong root type is reported before a missing record_type_image.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.record_type_image;
      ImageView recordTypeImage = (ImageView) rootView.findViewById(id);
      if (recordTypeImage == null) {
        break missingId;
      }

      id = R.id.record_type_text;
      TextView recordTypeText = (TextView) rootView.findViewById(id);
      if (recordTypeText == null) {
        break missingId;
      }

      return new RecordTypeLayoutBinding((LinearLayoutCompat) rootView, container, dividerImage,
          root, recordTypeImage, recordTypeText);
    }
    // Example: with divider_image absent the message ends in id/divider_image, and the root is
    // never cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
