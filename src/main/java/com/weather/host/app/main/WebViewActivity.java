package com.weather.host.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.recycler.BaseBindingActivity;
import app.binding.WebViewBinding;
import cm.logic.utils.ToastUtils;

import java.util.ArrayList;

public class WebViewActivity extends BaseBindingActivity<WebViewBinding> {
    public static final String TARGET_URL_EXTRA = "target_url";
    public static final String TITLE_EXTRA = "webview_title";
    public static final String IS_LOCAL_EXTRA = "is_local";

    public WebView webView;
    public String url;
    public boolean isLocal = false;
    public String title;

    /**
     * Page titles in load order, each cut to its first 13 characters plus "..." when longer;
     * titles containing "404" are not added.
     */
    public ArrayList<String> titleHistory = new ArrayList<>();

    public static void start(Context from, String url, String title) {
        startWithOptions(from, url, title, false);
    }

    public static void startWithOptions(Context from, String url, String title, boolean isLocal) {
        Intent intent = new Intent(from, WebViewActivity.class);
        intent.putExtra(TARGET_URL_EXTRA, url);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(IS_LOCAL_EXTRA, isLocal);

        // A Context that is not an Activity, such as an Application or Service, has no task to
        // start into, so startActivity needs FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Clears the night-mode bits of the configuration on API 21 to 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Returns the assets of this activity's own Resources, so the asset lookup follows the
     * resources that applyOverrideConfiguration adjusted.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @NonNull
    @Override
    public WebViewBinding inflateBinding(@NonNull LayoutInflater layoutInflater) {
        return WebViewBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        super.init();
        webView = binding.webView;
        url = getIntent().getStringExtra(TARGET_URL_EXTRA);
        title = getIntent().getStringExtra(TITLE_EXTRA);
        isLocal = getIntent().getBooleanExtra(IS_LOCAL_EXTRA, false);
        binding.toolbar.setTitle(title);
        loadUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (url.equals(webView.getUrl())) {
                finish();
            } else {
                webView.goBack(); // goBack()表示返回WebView的上一页面

                // At least one title is always kept, so the first page's title survives any number
                // of back presses.
                if (titleHistory != null && titleHistory.size() > 1) {
                    titleHistory.remove(titleHistory.size() - 1);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadUrl() {
        if (url == null) {
            url = "";
        }
        // PDFs are handed to an outside viewer and this activity closes. Without a viewer a toast
        // says so and the activity closes all the same.
        if (url.endsWith(".pdf")) {//是pdf
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("没有可以打开PDF的应用");
                finish();
            }
        } else {

            if (TextUtils.isEmpty(url) || (url.contains("http") == false)) {
                if (isLocal == false) {
                    url = "http://" + url;//添加http://头
                }
            }
            // The settings and both clients must be in place before loadUrl, or the first page
            // would load without them.
            configureWebView();
            webView.loadUrl(url);
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void configureWebView() {
        WebSettings settings = webView.getSettings();

        webView.requestFocus();
        settings.setJavaScriptEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setUseWideViewPort(true);// 支持内容重新布局
        settings.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        // 设置WebView是否支持使用屏幕控件或手势进行缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8"); // 设置编码格式

        // With LOAD_NO_CACHE and clearCache(true) at the end of this method, every page is fetched
        // from the network again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true below means WebView never follows a link by itself. tel: goes to
                // an outside app, http and https are loaded again in this view, and any other
                // scheme, such as mailto:, is dropped.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Without a dialer the page stays and the link does nothing.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                }
                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Example: "Weather forecast today" has 22 characters, so "Weather forec..." is
                // stored.
                if (title.contains("404") == false) {
                    if (title.length() > 13) {
                        titleHistory.add(title.substring(0, 13) + "...");
                    } else {
                        titleHistory.add(title);
                    }
                }
            }
        });

        // 清除缓存
        webView.clearCache(true);
    }

}
