package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.model.base.view.MyToolbar;
import com.weather.host.app.R;

import d.b.j0;
import d.b.k0;

/**
 * Views of activity_main_setting: a fragment container and a toolbar, both required.
 */
public final class SettingBinding implements d.f0.c_2 {

    @j0
    public final LinearLayout rootView;

    public final FrameLayout fragmentContainer;
    public final MyToolbar toolbar;

    public SettingBinding(@j0 LinearLayout rootView,
                          @j0 FrameLayout fragmentContainer,
                          @j0 MyToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @j0
    public LinearLayout getRoot() {
        return rootView;
    }

    @j0
    public static SettingBinding inflate(@j0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0
    public static SettingBinding inflate(@j0 LayoutInflater inflater, @k0 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_main_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static SettingBinding bind(@j0 View rootView) {

        // id tracks the lookup in progress. A missing container is reported before a missing
        // toolbar.
        int id;
        missingId:
        {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer != null) {
                // The toolbar ID comes from a different R class than the container ID.
                id = com.water.cmlib.R.id.web_title;
                MyToolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    // The cast requires a LinearLayout root.
                    return new SettingBinding((LinearLayout) rootView, fragmentContainer, toolbar);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
