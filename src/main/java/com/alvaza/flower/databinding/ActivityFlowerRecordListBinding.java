package com.alvaza.flower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;
import com.model.base.view.MyToolbar;

/**
 * Views of R.layout.activity_flower_record_list: a plant's records and its care buttons.
 */
public final class ActivityFlowerRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAddDesc;

  @NonNull
  public final TextView btnAddPhoto;

  @NonNull
  public final ImageView ivFeed;

  @NonNull
  public final ImageView ivPest;

  @NonNull
  public final ImageView ivRepot;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolbar titleBar;

  public ActivityFlowerRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddDesc, @NonNull TextView btnAddPhoto, @NonNull ImageView ivFeed, @NonNull ImageView ivPest, @NonNull ImageView ivRepot, @NonNull ImageView ivWater, @NonNull RecyclerView recyclerView, @NonNull MyToolbar titleBar) {
    this.rootView = rootView;
    this.btnAddDesc = btnAddDesc;
    this.btnAddPhoto = btnAddPhoto;
    this.ivFeed = ivFeed;
    this.ivPest = ivPest;
    this.ivRepot = ivRepot;
    this.ivWater = ivWater;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowerRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowerRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flower_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowerRecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_desc;
      TextView btnAddDesc = (TextView) rootView.findViewById(id);
      if (btnAddDesc == null) {
        break missingId;
      }

      id = R.id.btn_add_photo;
      TextView btnAddPhoto = (TextView) rootView.findViewById(id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_feed;
      ImageView ivFeed = (ImageView) rootView.findViewById(id);
      if (ivFeed == null) {
        break missingId;
      }

      id = R.id.iv_pest;
      ImageView ivPest = (ImageView) rootView.findViewById(id);
      if (ivPest == null) {
        break missingId;
      }

      id = R.id.iv_repot;
      ImageView ivRepot = (ImageView) rootView.findViewById(id);
      if (ivRepot == null) {
        break missingId;
      }

      id = R.id.iv_water;
      ImageView ivWater = (ImageView) rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyToolbar titleBar = (MyToolbar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFlowerRecordListBinding((LinearLayout) rootView, btnAddDesc, btnAddPhoto, ivFeed, ivPest, ivRepot, ivWater, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
