/*
 * Gives typed access to the views of the activity_about layout. Either inflate overload loads that
 * layout and hands its root to bind. bind looks up seven child views by ID in a fixed order and
 * builds the binding only when every one is found, so callers never get a partial binding. Callers
 * then reach the widgets through the public final fields and the root through getRoot. A layout
 * lacking any of the IDs makes bind throw with the resource name of the first ID that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.lib.R;

import com.model.base.view.MyToolbar;
import com.weather.host.app.view.SettingItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AboutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set from the view handed to bind, which casts it to LinearLayout, so the layout's top
     * element must be a LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    public final ImageView icon;
    public final TextView deviceIdText;
    public final TextView serviceText;
    public final TextView versionText;
    public final SettingItemView privacyPolicyItem;
    public final SettingItemView userAgreementItem;
    public final MyToolbar toolbar;

    /**
     * Stores the references without checking them; bind calls this only after every lookup has
     * returned non-null.
     */
    public AboutBinding(@NonNull LinearLayout rootView,
                        @NonNull ImageView icon,
                        @NonNull TextView deviceIdText,
                        @NonNull TextView serviceText,
                        @NonNull TextView versionText,
                        @NonNull SettingItemView privacyPolicyItem,
                        @NonNull SettingItemView userAgreementItem,
                        @NonNull MyToolbar toolbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.deviceIdText = deviceIdText;
        this.serviceText = serviceText;
        this.versionText = versionText;
        this.privacyPolicyItem = privacyPolicyItem;
        this.userAgreementItem = userAgreementItem;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so the caller must add it to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so parent only supplies
        // layout params; when attachToParent is true, parent must be non-null for addView to be
        // reached.
        View root = inflater.inflate(com.weather.host.app.R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so when a lookup returns null this names the
        // missing view for the message below.
        int id;
        // Every failed lookup leaves this labeled block by a break, skipping the return, so
        // control reaches the throw only on failure.
        missingId:
        {
            id = R.id.iv_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = com.weather.host.app.R.id.tv_device_id;
                TextView deviceIdText = rootView.findViewById(id);
                if (deviceIdText != null) {
                    id = com.weather.host.app.R.id.tv_service;
                    TextView serviceText = rootView.findViewById(id);
                    if (serviceText != null) {
                        id = R.id.tv_version;
                        TextView versionText = rootView.findViewById(id);
                        if (versionText != null) {
                            id = com.weather.host.app.R.id.view_privacy_policy;
                            SettingItemView privacyPolicyItem = rootView.findViewById(id);
                            if (privacyPolicyItem != null) {
                                id = com.weather.host.app.R.id.view_user_agreement;
                                SettingItemView userAgreementItem = rootView.findViewById(id);
                                if (userAgreementItem != null) {
                                    // The toolbar ID comes from a different R class than the other
                                    // IDs here, so the toolbar is found by its web_title entry.
                                    id = com.water.cmlib.R.id.web_title;
                                    MyToolbar toolbar = rootView.findViewById(id);
                                    if (toolbar != null) {
                                        // All seven lookups succeeded at this point, so every
                                        // constructor argument is non-null.
                                        return new AboutBinding((LinearLayout) rootView, icon, deviceIdText, serviceText, versionText, privacyPolicyItem, userAgreementItem, toolbar);
                                    }
                                    break missingId;
                                }
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName gives the ID's package:type/entry form for the message. For example, a
        // missing toolbar leaves id at the web_title value, so the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
