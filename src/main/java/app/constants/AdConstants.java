/*
 * String identifiers for ad slots and for event names, kept in one class so every caller passes
 * the same keys.
 */
package app.constants;

public class AdConstants {
    public static final String splashAdSlot = "splash_ad";
    public static final String mainViewAdSlot = "view_ad_main";
    public static final String resultPageAdSlot = "page_ad_result";
    public static final String resultViewAdSlot = "view_ad_result";
    public static final String backPageAdSlot = "page_ad_back";
    public static final String exitPageAdSlot = "page_ad_exit";
    public static final String videoPageAdSlot = "page_ad_video";
    public static final String emptyAdSlot = "";

    /**
     * The reward-video slot is paired with its own click event name, separate from the impression
     * and task events below.
     */
    public static final String rewardVideoAdSlot = "page_ad_reward_video";
    public static final String rewardClickEvent = "reward_click";

    public static final String impressionEvent = "impression";

    public static final String taskEvent = "task";
}
