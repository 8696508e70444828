/*
 * Inflates the fragment_flower_tab_record layout, or wraps an existing tree, and keeps typed
 * references to eight children of its LinearLayout root: a TextView, a LinearLayoutCompat, five
 * ImageViews and a RecyclerView. The five ImageViews share the record_menu_ prefix and are checked
 * one after another. bind walks the ids in a fixed order, from add_zhiwu_text to recycle_view, and
 * throws a NullPointerException for the first one it cannot find; the root cast comes last, after
 * every lookup succeeds.
 */
package app.flower.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;

public final class FlowerTabRecordFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addZhiwuText;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final ImageView recordMenuBianji;

  @NonNull
  public final ImageView recordMenuHuanpen;

  @NonNull
  public final ImageView recordMenuJiaoshui;

  @NonNull
  public final ImageView recordMenuShachong;

  @NonNull
  public final ImageView recordMenuShifei;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Nine views in a fixed parameter order; swapping two ImageView arguments still compiles but
   * stores the views under the wrong fields, and bind passes them in declaration order.
   */
  public FlowerTabRecordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addZhiwuText, @NonNull LinearLayoutCompat emptyLayout,
      @NonNull ImageView recordMenuBianji, @NonNull ImageView recordMenuHuanpen,
      @NonNull ImageView recordMenuJiaoshui, @NonNull ImageView recordMenuShachong,
      @NonNull ImageView recordMenuShifei, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.addZhiwuText = addZhiwuText;
    this.emptyLayout = emptyLayout;
    this.recordMenuBianji = recordMenuBianji;
    this.recordMenuHuanpen = recordMenuHuanpen;
    this.recordMenuJiaoshui = recordMenuJiaoshui;
    this.recordMenuShachong = recordMenuShachong;
    this.recordMenuShifei = recordMenuShifei;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowerTabRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowerTabRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned root carries parent's layout
    // parameters; attaching, if asked, follows by hand.
    View root = inflater.inflate(R.layout.fragment_flower_tab_record, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowerTabRecordFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.add_zhiwu_text;
      TextView addZhiwuText = (TextView) rootView.findViewById(id);
      if (addZhiwuText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Each of the five record_menu_ lookups must resolve to an ImageView; a missing one stops
      // bind here and later ids are not checked.
      id = R.id.record_menu_bianji;
      ImageView recordMenuBianji = (ImageView) rootView.findViewById(id);
      if (recordMenuBianji == null) {
        break missingId;
      }

      id = R.id.record_menu_huanpen;
      ImageView recordMenuHuanpen = (ImageView) rootView.findViewById(id);
      if (recordMenuHuanpen == null) {
        break missingId;
      }

      id = R.id.record_menu_jiaoshui;
      ImageView recordMenuJiaoshui = (ImageView) rootView.findViewById(id);
      if (recordMenuJiaoshui == null) {
        break missingId;
      }

      id = R.id.record_menu_shachong;
      ImageView recordMenuShachong = (ImageView) rootView.findViewById(id);
      if (recordMenuShachong == null) {
        break missingId;
      }

      id = R.id.record_menu_shifei;
      ImageView recordMenuShifei = (ImageView) rootView.findViewById(id);
      if (recordMenuShifei == null) {
        break missingId;
      }

      // recycle_view is the same R.id constant used by FlowerTabPictureFragmentBinding;
      // findViewById returns just one view, so this tree should carry that id once.
      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      return new FlowerTabRecordFragmentBinding((LinearLayout) rootView, addZhiwuText, emptyLayout,
          recordMenuBianji, recordMenuHuanpen, recordMenuJiaoshui, recordMenuShachong,
          recordMenuShifei, recycleView);
    }
    // With empty_layout and recycle_view both absent, the message names only empty_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
