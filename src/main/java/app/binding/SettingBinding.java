/*
 * Binds the activity_main_setting layout: a LinearLayout root with a FrameLayout found by
 * fragment_container and a MyToolbar found by web_title. inflate loads the layout and passes the
 * root to bind. bind checks the container first and then the toolbar, and it returns a binding
 * only when both exist. Otherwise it throws with the resource name of the one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.model.base.view.MyToolbar;
import com.weather.host.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SettingBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public final FrameLayout fragmentContainer;
    public final MyToolbar toolbar;

    public SettingBinding(@NonNull LinearLayout rootView,
                          @NonNull FrameLayout fragmentContainer,
                          @NonNull MyToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only after inflation, so a true attachToParent requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.activity_main_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {

        // Keeps the ID of the current lookup so a failure reports the right view.
        int id;
        missingId:
        {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer != null) {
                // The toolbar ID comes from another R class, the same web_title entry that the
                // other toolbar bindings in this package use.
                id = com.water.cmlib.R.id.web_title;
                MyToolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    return new SettingBinding((LinearLayout) rootView, fragmentContainer, toolbar);
                }
                break missingId;
            }
        }
        // If fragment_container is missing, id still holds it when the block ends; if the toolbar
        // is missing, the break carries id at web_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
