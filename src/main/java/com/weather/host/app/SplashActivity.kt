/*
 * Splash screen built on CMSplashActivity. It supplies the ad container, ad keys, a display delay
 * and the permission and policy dialog texts to the base class, and opens the privacy links when
 * the base class's bus events arrive. Once permissions are granted, denied or need rationale, it
 * shows the splash ad. goToMain waits for cloud config to load, clears the start flags, then
 * forwards the launch extras to MainActivity and finishes.
 */
package com.weather.host.app

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.ViewGroup
import app.CloudConfig
import cm.lib.utils.Bus
import cm.lib.utils.getMediationMgr
import cm.logic.tool.CMSplashActivity
import app.weather.host.core.util.AppUtils
import app.util.PrivacyLinks
import app.util.getScreenWidthDp
import com.weather.host.app.main.MainActivity
import app.flower.permission.PermissionDialogText
import i.q.a.i.AppSettings
import app.weather.ui.stats.NotificationTracker

class SplashActivity : CMSplashActivity() {

    /**
     * The field is assigned in onCreate, so getContainer must not be called earlier.
     */
    private lateinit var adContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The !! throws if the layout has no fl_ad view.
        adContainer = findViewById(R.id.fl_ad)!!

        addPrivacyListener();


    }

    private fun addPrivacyListener() {
        // Events are registered with this activity passed as the owner.
        Bus.registerEventType(this, "event_type_privacy_agreement") {
            // 隐私政策
            PrivacyLinks.openPrivacyPolicy(this);
        };

        Bus.registerEventType(this, "event_type_user_agreement") {
            // 用户协议
            PrivacyLinks.openUserAgreement(this);
        };

    }


    override fun getContainer(): ViewGroup {
        return adContainer;
    }

    override fun getPermissions(): Array<String> {
        return arrayOf("")
    }

    /**
     * The permissions property is read through getPermissions.
     */
    override fun getPermissionDialogContent(): SpannableString {
        return PermissionDialogText.buildPermissionMessage(permissions.toList())
    }

    override fun getPolicyDialogContent(): SpannableString {
        return PermissionDialogText.buildPolicyMessage(permissions.toList())
    }


    override fun getSplashAdKey(): String {
        return "splash_ad"
    }

    override fun onUserAgreePolicy() {

    }

    /**
     * The whole navigation body runs inside the whenLoaded callback, so leaving the splash waits
     * for cloud config.
     */
    override fun goToMain() = CloudConfig.whenLoaded {
        AppSettings.getInstance().run{
            this.setColdStart(false)
            this.setHotStart(false)
        }
        val skipToAir = intent.getBooleanExtra("skip_to_air", false)
        val skipToHome = intent.getBooleanExtra("skip_to_home", false)
        val skipToLoc = intent.getBooleanExtra("skip_to_loc", false)
        val notificationType = intent.getStringExtra("notification_type")
        // isEmpty is true for both null and "", so only a real type is tracked.
        if (!TextUtils.isEmpty(notificationType)) {
            NotificationTracker.track(notificationType)
        }
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("from", this@SplashActivity.intent.getStringExtra("from"))
            putExtra("skip_to_air", skipToAir)
            putExtra("skip_to_home", skipToHome)
            putExtra("skip_to_loc", skipToLoc)
            putExtra("splash_from", getFrom())
            putExtra("TO_SETTING", this@SplashActivity.intent.getBooleanExtra("TO_SETTING", false))
        }
        // On a cold start setFlags replaces any flags with CLEAR_TASK, and the NEW_TASK added next
        // makes it take effect by starting a fresh task. A hot start gets NEW_TASK alone.
        if (!AppUtils.isHotStart()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // finish removes the splash so Back does not return to it.
        finish()
    }

    /**
     * A denial still continues as if permissions were granted, so the ad flow proceeds.
     */
    override fun onPermissionDenied(permission: MutableList<String>?) {
        onSplashPermissionGet()
    }

    override fun onSplashPermissionGet() {
        super.onSplashPermissionGet()
        showSplashAd();
    }

    /**
     * The delay is 2000 ms, handed to the base class.
     */
    override fun getDelayTime(): Long {
        return 2000L;
    }

    override fun requestAd() {
        getMediationMgr().run {
            // Widths are the screen width in dp minus a margin; on a 360 dp screen these give 315
            // and 350, with 0 passed as the height.
            requestAdAsync("view_ad_main", "splash", getScreenWidthDp() - 45, 0)
            requestAdAsync("view_ad_result", "splash", getScreenWidthDp() - 10, 0)
            requestAdAsync("page_ad_result", "splash")
            requestAdAsync("page_ad_back", "splash")
        };
    }

    /**
     * The rationale case also continues straight to the ad.
     */
    override fun onPermissionRation(permission: MutableList<String>?) {
        onSplashPermissionGet()
    }

    /**
     * Refusing the policy still leads into the main screen.
     */
    override fun onUserRefusePolicy() {
        goToMain()
    }


}
