package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cm.lib.R;

import d.b.j0;
import d.b.k0;

/**
 * Views of activity_splash. Only the ad container is required.
 */
public final class SplashBinding implements d.f0.c_2 {

    @j0
    public final ConstraintLayout rootView;

    public final FrameLayout adContainer;

    public SplashBinding(@j0 ConstraintLayout rootView, @j0 FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @j0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @j0
    public static SplashBinding inflate(@j0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0
    public static SplashBinding inflate(@j0 LayoutInflater inflater, @k0 ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because the view is added by hand.
        View root = inflater.inflate(com.weather.host.app.R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static SplashBinding bind(@j0 View rootView) {

        missingId:
        {
            int id = R.id.fl_ad;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer != null) {
                // The layout root must be a ConstraintLayout or the cast throws.
                return new SplashBinding((ConstraintLayout) rootView, adContainer);
            }
        }
        // Only one lookup exists, so the failing ID is always fl_ad and no id variable is needed.
        String missingId = rootView.getResources().getResourceName(R.id.fl_ad);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
