/*
 * Fixed build constants: build type, package name, version, channel and campaign identifiers,
 * policy page URLs, and a stats host and domain.
 */
package app.constants;

public final class AppBuildConfig {
    public static final String buildType = "release";
    /**
     * These two flags are set by hand to agree with buildType; changing one without the others
     * leaves them contradicting each other.
     */
    public static final boolean debugEnabled = false;
    public static final boolean releaseEnabled = true;
    public static final String packageName = "com.sunny.weather.information";
    /**
     * versionCode and versionName are independent literals; nothing here derives one from the
     * other.
     */
    public static final int versionCode = 1;
    public static final String versionName = "1.0.1";
    public static final String campaignId = "weather_y1OTHERCampaign_1";
    public static final String channelName = "weather_y1";
    public static final String channelGroup = "OTHER";
    public static final String campaignName = "campaign_1";
    public static final String secretToken = "YOUR_SECRET_TOKEN";
    public static final String extraParam = "";
    public static final String privacyPolicyUrl = "http://h5.vendor.example/h5/Privacy/team/weather_privacy_Y1.html";
    public static final String userAgreementUrl = "http://h5.vendor.example/h5/User/team/weather_use_Y1.html";
    public static final String emptyUrl = "";
    public static final String statsHost = "host.partner.example";
    public static final String statsDomain = "partner.example";
}
