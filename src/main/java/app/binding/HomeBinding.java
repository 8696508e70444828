/*
 * Binds the activity_main layout: a LinearLayout root holding a MainTabLayout and a MyViewPager.
 * inflate loads the layout and passes the root to bind. bind looks up tab_layout and then
 * view_pager, and it builds the binding only when both are found. If either is absent, it throws
 * with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cm.lib.R;

import com.weather.host.app.view.MainTabLayout;
import com.weather.host.app.view.MyViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public final MainTabLayout tabLayout;
    public final MyViewPager viewPager;

    public HomeBinding(@NonNull LinearLayout rootView, @NonNull MainTabLayout tabLayout, @NonNull MyViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only after inflation, so a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(com.weather.host.app.R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {

        // Tracks the lookup in progress. If tab_layout is absent, control leaves the block through
        // its end with id still at tab_layout. If view_pager is absent, the break leaves with id
        // at view_pager.
        int id;
        missingId:
        {
            // The view IDs are read from the imported R class, while the layout ID comes from the
            // fully qualified one.
            id = R.id.tab_layout;
            MainTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout != null) {
                id = R.id.view_pager;
                MyViewPager viewPager = rootView.findViewById(id);
                if (viewPager != null) {
                    // The root is cast to LinearLayout, so a layout with a different top element
                    // fails here with a ClassCastException.
                    return new HomeBinding((LinearLayout) rootView, tabLayout, viewPager);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
