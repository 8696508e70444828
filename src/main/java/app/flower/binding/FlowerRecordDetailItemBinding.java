/*
 * Inflates the item_flower_record_detail layout, or wraps an existing tree, and gathers references
 * to the LinearLayoutCompat root, stored twice as rootView and root, plus a nested
 * LinearLayoutCompat, a RecyclerView and three TextViews. The inflate overloads differ only in
 * whether a parent supplies layout parameters and receives the view. bind resolves the five child
 * ids in a fixed order and stops at the first absent one, so the error names only that id.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;

public final class FlowerRecordDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final RecyclerView localImageRecyclerview;

  @NonNull
  public final TextView recordDayText;

  @NonNull
  public final TextView recordMonthText;

  @NonNull
  public final TextView recordTitleText;

  /**
   * Takes rootView and root as separate parameters although bind passes the same view for both; a
   * direct caller may pass different ones.
   */
  public FlowerRecordDetailItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat layoutContainer,
      @NonNull RecyclerView localImageRecyclerview, @NonNull TextView recordDayText,
      @NonNull TextView recordMonthText, @NonNull TextView recordTitleText) {
    this.rootView = rootView;
    this.root = root;
    this.layoutContainer = layoutContainer;
    this.localImageRecyclerview = localImageRecyclerview;
    this.recordDayText = recordDayText;
    this.recordMonthText = recordMonthText;
    this.recordTitleText = recordTitleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: with parent set and attachToParent true, the root gets parent's layout parameters and
   * is added as its last child.
   */
  @NonNull
  public static FlowerRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flower_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerRecordDetailItemBinding bind(@NonNull View rootView) {
    LinearLayoutCompat root = (LinearLayoutCompat) rootView;

    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.layout_container;
      LinearLayoutCompat layoutContainer = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.local_image_recyclerview;
      // If another view type carries local_image_recyclerview, the cast throws ClassCastException
      // rather than the missing-id error.
      RecyclerView localImageRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (localImageRecyclerview == null) {
        break missingId;
      }

      id = R.id.record_day_text;
      TextView recordDayText = (TextView) rootView.findViewById(id);
      if (recordDayText == null) {
        break missingId;
      }

      id = R.id.record_month_text;
      TextView recordMonthText = (TextView) rootView.findViewById(id);
      if (recordMonthText == null) {
        break missingId;
      }

      id = R.id.record_title_text;
      TextView recordTitleText = (TextView) rootView.findViewById(id);
      if (recordTitleText == null) {
        break missingId;
      }

      return new FlowerRecordDetailItemBinding((LinearLayoutCompat) rootView, root, layoutContainer,
          localImageRecyclerview, recordDayText, recordMonthText, recordTitleText);
    }
    // With record_day_text and record_title_text both absent, the message names record_day_text,
    // the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
