package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.model.base.view.MyToolbar;
import com.water.cmlib.R;
import com.weather.app.view.MyWebView;

import d.b.j0;
import d.b.k0;

/**
 * Views of activity_weather_webview: the toolbar and the web view, both required.
 */
public final class WebViewBinding implements d.f0.c_2 {

    @j0
    public final LinearLayout rootView;

    public final MyToolbar toolbar;
    public final MyWebView webView;

    public WebViewBinding(@j0 LinearLayout rootView, @j0 MyToolbar toolbar, @j0 MyWebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @j0
    public LinearLayout getRoot() {
        return rootView;
    }

    @j0
    public static WebViewBinding inflate(@j0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0
    public static WebViewBinding inflate(@j0 LayoutInflater inflater, @k0 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(com.weather.host.app.R.layout.activity_weather_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static WebViewBinding bind(@j0 View rootView) {

        // The toolbar is checked first, so when both views are missing, the error names the
        // toolbar's ID.
        int id;
        missingId:
        {
            id = R.id.web_title;
            MyToolbar toolbar = rootView.findViewById(id);
            if (toolbar != null) {
                id = com.weather.host.app.R.id.web_view;
                MyWebView webView = rootView.findViewById(id);
                if (webView != null) {
                    // The cast requires the layout root to be a LinearLayout.
                    return new WebViewBinding((LinearLayout) rootView, toolbar, webView);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
