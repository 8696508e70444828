package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weather.host.app.R;

import d.b.j0;
import d.b.k0;

/**
 * Binding for fragment_empty, which has no child views to look up.
 */
public final class EmptyFragmentBinding implements d.f0.c_2 {

    @j0
    public final FrameLayout rootView;

    public EmptyFragmentBinding(@j0 FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @j0
    public FrameLayout getRoot() {
        return rootView;
    }

    @j0
    public static EmptyFragmentBinding inflate(@j0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0
    public static EmptyFragmentBinding inflate(@j0 LayoutInflater inflater, @k0 ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static EmptyFragmentBinding bind(@j0 View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself must be a FrameLayout; any other type throws ClassCastException.
        return new EmptyFragmentBinding((FrameLayout) rootView);
    }
}
