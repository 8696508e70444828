/*
 * Binds the fragment_empty layout, whose root is a FrameLayout with no child views to look up, so
 * bind only checks the root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weather.host.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmptyFragmentBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public EmptyFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFragmentBinding bind(@NonNull View rootView) {

        // Casting null would succeed and yield a binding with a null root, so a null root is
        // rejected here instead. A non-FrameLayout root still fails in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyFragmentBinding((FrameLayout) rootView);
    }
}
