package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.host.app.R;
import com.weather.host.app.view.SetFontSizeView;

import d.b.j0;
import d.b.k0;

/**
 * Views of dialog_set_font_size. Only the font size view is required.
 */
public final class FontSizeDialogBinding implements d.f0.c_2 {

    @j0
    public final ConstraintLayout rootView;

    public final SetFontSizeView fontSizeView;

    public FontSizeDialogBinding(@j0 ConstraintLayout rootView, @j0 SetFontSizeView fontSizeView) {
        this.rootView = rootView;
        this.fontSizeView = fontSizeView;
    }

    @Override
    @j0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @j0
    public static FontSizeDialogBinding inflate(@j0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @j0
    public static FontSizeDialogBinding inflate(@j0 LayoutInflater inflater, @k0 ViewGroup parent, boolean attachToParent) {
        // Added to parent by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_set_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static FontSizeDialogBinding bind(@j0 View rootView) {

        missingId:
        {
            int id = R.id.set_font_view;
            SetFontSizeView fontSizeView = rootView.findViewById(id);
            if (fontSizeView != null) {
                // The layout root must be a ConstraintLayout or the cast throws.
                return new FontSizeDialogBinding((ConstraintLayout) rootView, fontSizeView);
            }
        }
        // This is the only lookup, so the reported ID is always set_font_view.
        String missingId = rootView.getResources().getResourceName(R.id.set_font_view);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
