/*
 * A plain WebView subclass whose AttributeSet constructor is the one layout inflation calls, so it
 * can be placed in XML.
 */
package com.weather.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the web page screen.
 */
public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
