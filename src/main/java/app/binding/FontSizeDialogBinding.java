/*
 * Binds the dialog_set_font_size layout, which has a ConstraintLayout root and one SetFontSizeView
 * found by set_font_view. inflate loads the layout and passes its root to bind. bind returns a
 * binding only when that view exists and otherwise throws with the ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.host.app.R;
import com.weather.host.app.view.SetFontSizeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FontSizeDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public final SetFontSizeView fontSizeView;

    public FontSizeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull SetFontSizeView fontSizeView) {
        this.rootView = rootView;
        this.fontSizeView = fontSizeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FontSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontSizeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; when attachToParent is true the root is added
        // afterwards, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_set_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FontSizeDialogBinding bind(@NonNull View rootView) {

        // The block has no break: when the lookup returns null, control runs off its end into the
        // throw.
        missingId:
        {
            int id = R.id.set_font_view;
            SetFontSizeView fontSizeView = rootView.findViewById(id);
            if (fontSizeView != null) {
                return new FontSizeDialogBinding((ConstraintLayout) rootView, fontSizeView);
            }
        }
        // With a single lookup there is no id variable to track, so the resource is named
        // directly.
        String missingId = rootView.getResources().getResourceName(R.id.set_font_view);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
