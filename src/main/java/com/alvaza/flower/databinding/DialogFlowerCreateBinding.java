package com.alvaza.flower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;

/**
 * Views of R.layout.dialog_flower_create: take a photo, pick one from the album, or cancel.
 */
public final class DialogFlowerCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView flowerCreateCancelText;

  @NonNull
  public final TextView selectPhotoText;

  @NonNull
  public final TextView takePhotoText;

  public DialogFlowerCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView flowerCreateCancelText, @NonNull TextView selectPhotoText, @NonNull TextView takePhotoText) {
    this.rootView = rootView;
    this.flowerCreateCancelText = flowerCreateCancelText;
    this.selectPhotoText = selectPhotoText;
    this.takePhotoText = takePhotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlowerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlowerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flower_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlowerCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flower_create_cancel_text;
      TextView flowerCreateCancelText = (TextView) rootView.findViewById(id);
      if (flowerCreateCancelText == null) {
        break missingId;
      }

      id = R.id.select_photo_text;
      TextView selectPhotoText = (TextView) rootView.findViewById(id);
      if (selectPhotoText == null) {
        break missingId;
      }

      id = R.id.take_photo_text;
      TextView takePhotoText = (TextView) rootView.findViewById(id);
      if (takePhotoText == null) {
        break missingId;
      }

      return new DialogFlowerCreateBinding((LinearLayout) rootView, flowerCreateCancelText, selectPhotoText, takePhotoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
