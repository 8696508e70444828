/*
 * Binds the activity_weather_webview layout: a LinearLayout root with a MyToolbar and a MyWebView.
 * inflate loads the layout and passes the root to bind. bind finds web_title and then web_view,
 * and it returns a binding only when both exist. Otherwise it throws with the missing view's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.model.base.view.MyToolbar;
import com.water.cmlib.R;
import com.weather.app.view.MyWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public final MyToolbar toolbar;
    public final MyWebView webView;

    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar toolbar, @NonNull MyWebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout ID comes from the fully qualified R class because the imported R is the one
        // holding web_title.
        View root = inflater.inflate(com.weather.host.app.R.layout.activity_weather_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {

        // Holds the ID being looked up, so the throw below can name whichever view was missing.
        int id;
        missingId:
        {
            // The toolbar is looked up first. If it is absent, control leaves the block through
            // its end with id still at web_title.
            id = R.id.web_title;
            MyToolbar toolbar = rootView.findViewById(id);
            if (toolbar != null) {
                id = com.weather.host.app.R.id.web_view;
                MyWebView webView = rootView.findViewById(id);
                if (webView != null) {
                    // Both lookups succeeded. The root is cast to LinearLayout, so a different top
                    // element fails with a ClassCastException.
                    return new WebViewBinding((LinearLayout) rootView, toolbar, webView);
                }
                break missingId;
            }
        }
        // getResourceName gives the package:type/entry form of the failed ID for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
