package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.host.app.R;

/**
 * Views of pop_font_size_layout: the background, the three level labels, the progress bar, the
 * touch area over them and the close button.
 */
public final class PopFontSizeLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ConstraintLayout conBg;
    public final TextView btn;
    public final View touchArea;
    public final ProgressBar progressBar;
    public final TextView tvPopSmall;
    public final TextView tvPopMid;
    public final TextView tvPopBig;

    public PopFontSizeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn, @NonNull View touchArea,
                                    @NonNull ProgressBar progressBar, @NonNull TextView tvPopSmall,
                                    @NonNull TextView tvPopMid, @NonNull TextView tvPopBig) {
        this.rootView = rootView;
        this.conBg = rootView;
        this.btn = btn;
        this.touchArea = touchArea;
        this.progressBar = progressBar;
        this.tvPopSmall = tvPopSmall;
        this.tvPopMid = tvPopMid;
        this.tvPopBig = tvPopBig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_font_size_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFontSizeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn;
            TextView btn = rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }
            id = R.id.touch_area;
            View touchArea = rootView.findViewById(id);
            if (touchArea == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_pop_small;
            TextView tvPopSmall = rootView.findViewById(id);
            if (tvPopSmall == null) {
                break missingId;
            }
            id = R.id.tv_pop_mid;
            TextView tvPopMid = rootView.findViewById(id);
            if (tvPopMid == null) {
                break missingId;
            }
            id = R.id.tv_pop_big;
            TextView tvPopBig = rootView.findViewById(id);
            if (tvPopBig == null) {
                break missingId;
            }
            return new PopFontSizeLayoutBinding((ConstraintLayout) rootView, btn, touchArea, progressBar, tvPopSmall, tvPopMid, tvPopBig);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
