/*
 * Binds the fragment_main_setting layout: a LinearLayout root holding seven SettingItemView rows.
 * inflate loads the layout and hands the root to bind. bind looks each row up in a fixed order and
 * constructs the binding only when all seven are present. The first lookup that returns null stops
 * the chain and is reported in the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weather.host.app.R;
import com.weather.host.app.view.SettingItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainSettingBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Every row is a SettingItemView, and every one is required; bind never builds a binding with
     * a null field.
     */
    public final SettingItemView aboutUsItem;
    public final SettingItemView autoMirrorItem;
    public final SettingItemView checkUpdateItem;
    public final SettingItemView feedbackItem;
    public final SettingItemView personalizedRecommendationItem;
    public final SettingItemView privacyLinkItem;
    public final SettingItemView termOfServiceItem;

    /**
     * Assigns the fields as given without checks; bind reaches this only after all lookups
     * succeed.
     */
    public MainSettingBinding(@NonNull LinearLayout rootView,
                              @NonNull SettingItemView aboutUsItem,
                              @NonNull SettingItemView autoMirrorItem,
                              @NonNull SettingItemView checkUpdateItem,
                              @NonNull SettingItemView feedbackItem,
                              @NonNull SettingItemView personalizedRecommendationItem,
                              @NonNull SettingItemView privacyLinkItem,
                              @NonNull SettingItemView termOfServiceItem) {
        this.rootView = rootView;
        this.aboutUsItem = aboutUsItem;
        this.autoMirrorItem = autoMirrorItem;
        this.checkUpdateItem = checkUpdateItem;
        this.feedbackItem = feedbackItem;
        this.personalizedRecommendationItem = personalizedRecommendationItem;
        this.privacyLinkItem = privacyLinkItem;
        this.termOfServiceItem = termOfServiceItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always unattached and the root is added afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSettingBinding bind(@NonNull View rootView) {

        // Holds the ID being looked up, so on failure it still names the view that was not found.
        int id;
        missingId:
        {
            // The lookup order is about_us, auto_mirror, check_update, feedback,
            // personalized_recommendation, privacy_link, then term_of_service. If feedback and
            // privacy_link were both absent, the message would name view_feedback, because the
            // chain stops at the first null.
            id = R.id.view_about_us;
            SettingItemView aboutUsItem = rootView.findViewById(id);
            if (aboutUsItem != null) {
                id = R.id.view_auto_mirror;
                SettingItemView autoMirrorItem = rootView.findViewById(id);
                if (autoMirrorItem != null) {
                    id = R.id.view_check_update;
                    SettingItemView checkUpdateItem = rootView.findViewById(id);
                    if (checkUpdateItem != null) {
                        id = R.id.view_feedback;
                        SettingItemView feedbackItem = rootView.findViewById(id);
                        if (feedbackItem != null) {
                            id = R.id.view_personalized_recommendation;
                            SettingItemView personalizedRecommendationItem = rootView.findViewById(id);
                            if (personalizedRecommendationItem != null) {
                                id = R.id.view_privacy_link;
                                SettingItemView privacyLinkItem = rootView.findViewById(id);
                                if (privacyLinkItem != null) {
                                    id = R.id.view_term_of_service;
                                    SettingItemView termOfServiceItem = rootView.findViewById(id);
                                    if (termOfServiceItem != null) {
                                        // Reached only when all seven lookups succeeded; the root
                                        // must be a LinearLayout for the cast to hold.
                                        return new MainSettingBinding((LinearLayout) rootView, aboutUsItem, autoMirrorItem, checkUpdateItem, feedbackItem, personalizedRecommendationItem, privacyLinkItem, termOfServiceItem);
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
                break missingId;
            }
            // Each nested break carries the current id out of the block, and the throw after it
            // turns that id into a readable name.
            break missingId;
        }
        // getResourceName turns the int ID into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
