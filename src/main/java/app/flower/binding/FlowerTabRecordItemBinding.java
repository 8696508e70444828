/*
 * Inflates the item_flower_tab_record layout, or wraps an existing tree, and keeps its FrameLayout
 * root, an ImageView, a LinearLayout and a ChangeFontTextView. bind casts the root first, stores
 * it as both rootView and root, then checks image, layout_container and tv_cook_title in that
 * order, throwing for the first one not found. Callers read the public fields; the instance holds
 * no other state.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;
import com.alvaza.flower.view.ChangeFontTextView;

public final class FlowerTabRecordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  /**
   * A plain LinearLayout here, whereas the same layout_container id is cast to LinearLayoutCompat
   * in FlowerRecordDetailItemBinding; each binding's cast has to match its own layout.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ChangeFontTextView tvCookTitle;

  public FlowerTabRecordItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull ImageView image, @NonNull LinearLayout layoutContainer,
      @NonNull ChangeFontTextView tvCookTitle) {
    this.rootView = rootView;
    this.root = root;
    this.image = image;
    this.layoutContainer = layoutContainer;
    this.tvCookTitle = tvCookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerTabRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerTabRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, while the view is added to it only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_flower_tab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerTabRecordItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-FrameLayout root throws ClassCastException even
    // when all ids are present.
    FrameLayout root = (FrameLayout) rootView;

    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_cook_title;
      ChangeFontTextView tvCookTitle = (ChangeFontTextView) rootView.findViewById(id);
      if (tvCookTitle == null) {
        break missingId;
      }

      return new FlowerTabRecordItemBinding((FrameLayout) rootView, root, image, layoutContainer,
          tvCookTitle);
    }
    // Example: a missing layout_container yields a message ending in id/layout_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
