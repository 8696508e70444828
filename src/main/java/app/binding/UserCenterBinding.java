package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.host.app.R;

/**
 * Views of fragment_user_center: the settings icon, the font size entry and the settings container.
 */
public final class UserCenterBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView ivSetting;
    public final TextView tvFontSize;
    public final FrameLayout settingContainer;

    public UserCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting, @NonNull TextView tvFontSize,
                             @NonNull FrameLayout settingContainer) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.tvFontSize = tvFontSize;
        this.settingContainer = settingContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.tv_font_size;
            TextView tvFontSize = rootView.findViewById(id);
            if (tvFontSize == null) {
                break missingId;
            }
            id = R.id.setting_container;
            FrameLayout settingContainer = rootView.findViewById(id);
            if (settingContainer == null) {
                break missingId;
            }
            return new UserCenterBinding((LinearLayout) rootView, ivSetting, tvFontSize, settingContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
