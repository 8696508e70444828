package com.alvaza.flower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.flower.R;
import com.model.base.view.MyToolbar;

/**
 * Views of R.layout.activity_flower_info_detail: one article shown in a WebView.
 */
public final class ActivityFlowerInfoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyToolbar titleBar;

  @NonNull
  public final WebView webView;

  public ActivityFlowerInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowerInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowerInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flower_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowerInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      MyToolbar titleBar = (MyToolbar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFlowerInfoDetailBinding((LinearLayout) rootView, titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
