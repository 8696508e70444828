/*
 * Binds the activity_splash layout: a ConstraintLayout root with one FrameLayout found by fl_ad.
 * inflate loads the layout and passes the root to bind. bind returns a binding when that view
 * exists and otherwise throws, naming fl_ad.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cm.lib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SplashBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public final FrameLayout adContainer;

    public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout ID comes from a different R class than fl_ad. The root is added only after
        // inflation, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(com.weather.host.app.R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {

        // No break is needed: a null lookup falls out of the block's end into the throw.
        missingId:
        {
            int id = R.id.fl_ad;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer != null) {
                return new SplashBinding((ConstraintLayout) rootView, adContainer);
            }
        }
        // Only one view is looked up, so fl_ad is named directly rather than through a tracked id.
        String missingId = rootView.getResources().getResourceName(R.id.fl_ad);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
