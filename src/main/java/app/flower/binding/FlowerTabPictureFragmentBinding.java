/*
 * Inflates the fragment_flower_tab_picture layout, or wraps an existing tree, and binds a
 * RecyclerView, a SmartRefreshLayout and a ChangeFontTextView under a LinearLayout root. bind
 * checks recycle_view, smart_refresh and title_change in that order and throws a
 * NullPointerException naming the first one not found. The root cast happens only after all three
 * are found.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;
import com.alvaza.flower.view.ChangeFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FlowerTabPictureFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by findViewById, which also searches nested children, so the RecyclerView may sit inside
   * smartRefresh rather than directly under the root.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ChangeFontTextView titleChange;

  public FlowerTabPictureFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ChangeFontTextView titleChange) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.titleChange = titleChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerTabPictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached and the root's own layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerTabPictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flower_tab_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerTabPictureFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_change;
      ChangeFontTextView titleChange = (ChangeFontTextView) rootView.findViewById(id);
      if (titleChange == null) {
        break missingId;
      }

      return new FlowerTabPictureFragmentBinding((LinearLayout) rootView, recycleView, smartRefresh,
          titleChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the id cannot be resolved, getResourceName throws Resources.NotFoundException before this
    // exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
