/*
 * Inflates the fragment_flower layout, or wraps an existing tree, and keeps typed references to
 * five children of its LinearLayout root: a LinearLayoutCompat, a FrameLayout, two
 * ChangeFontTextViews and an ImageView. The single-argument inflate delegates with no parent,
 * while the three-argument one inflates, optionally attaches, then binds. bind checks the ids in a
 * fixed order, so when several are absent only the first checked, constraint_head before the
 * others, is named in the error.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;
import com.alvaza.flower.view.ChangeFontTextView;

public final class FlowerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat constraintHead;

  @NonNull
  public final FrameLayout containerLearning;

  @NonNull
  public final ChangeFontTextView first;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ChangeFontTextView second;

  /**
   * Assigns the views without any check; the annotations are not enforced at run time, so only
   * bind ensures they are non-null.
   */
  public FlowerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat constraintHead, @NonNull FrameLayout containerLearning,
      @NonNull ChangeFontTextView first, @NonNull ImageView ivSetting,
      @NonNull ChangeFontTextView second) {
    this.rootView = rootView;
    this.constraintHead = constraintHead;
    this.containerLearning = containerLearning;
    this.first = first;
    this.ivSetting = ivSetting;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.constraint_head;
      LinearLayoutCompat constraintHead = (LinearLayoutCompat) rootView.findViewById(id);
      if (constraintHead == null) {
        break missingId;
      }

      id = R.id.container_learning;
      FrameLayout containerLearning = (FrameLayout) rootView.findViewById(id);
      if (containerLearning == null) {
        break missingId;
      }

      id = R.id.first;
      // The cast assumes the id resolves to a ChangeFontTextView; another view type under that id
      // throws ClassCastException instead of the missing-id error.
      ChangeFontTextView first = (ChangeFontTextView) rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.second;
      ChangeFontTextView second = (ChangeFontTextView) rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      return new FlowerFragmentBinding((LinearLayout) rootView, constraintHead, containerLearning,
          first, ivSetting, second);
    }
    // getResourceName gives the full name, as in package:id/iv_setting when that view is absent,
    // and itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
