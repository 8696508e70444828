/*
 * Builds the settings screen: initView wires each row of the bound layout to an action, such as
 * opening the user agreement or privacy policy, or starting the feedback and about activities. The
 * personalized-recommendation switch toggles a flag held by a SettingManager obtained from
 * AppFactory. The switch image is set once from the current value and then again from each change
 * callback, so the view follows the manager rather than the click.
 */
package app.settings

import android.content.Intent
import android.view.LayoutInflater
import cm.logic.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.weather.host.app.R
import com.weather.host.app.main.setting.AboutActivity
import com.weather.host.app.main.setting.SuggestActivity
import app.binding.MainSettingBinding
import app.host.factory.AppFactory
import app.host.factory.setting.SettingListener
import app.host.factory.setting.SettingManager
import app.recycler.BaseBindingFragment
import app.util.PrivacyLinks

@Route(path = "/app/SettingFragment")
class SettingFragment : BaseBindingFragment<MainSettingBinding>() {
    /**
     * Created once per fragment instance; the toggle, the initial switch state and the change
     * listener all go through this one manager.
     */
    private val settingsManager: SettingManager = AppFactory
        .sInstance
        .createInstance(SettingManager::class.java)

    override fun initView() {
        // Returns before wiring any listener when the fragment has no activity, since the handlers
        // below need this context.
        val ctx = activity ?: return

        binding.autoMirrorItem.setOnClickListener {
        }

        binding.checkUpdateItem.setOnClickListener {
        }

        binding.termOfServiceItem.setOnClickListener {
            PrivacyLinks.openUserAgreement(ctx)
        }

        binding.privacyLinkItem.setOnClickListener {
            PrivacyLinks.openPrivacyPolicy(ctx)
        }

        binding.feedbackItem.setOnClickListener {
            startActivity(Intent(ctx, SuggestActivity::class.java))
        }

        binding.aboutUsItem.setOnClickListener {
            startActivity(Intent(ctx, AboutActivity::class.java))
        }

        // Flips the stored value rather than reading the view, and leaves the switch image alone;
        // the listener registered below redraws it.
        binding.personalizedRecommendationItem.onSwitchClick = {
            settingsManager.setPersonalizedRecommendation(!settingsManager.isPersonalizedRecommendation())
        }

        updateSwitchView(settingsManager.isPersonalizedRecommendation())

        // Registered against the view lifecycle owner rather than the fragment itself.
        settingsManager.addListener(viewLifecycleOwner, object : SettingListener {
            override fun onPersonalizedChanged(enabled: Boolean) {
                // A hint toast appears only when the setting turns off; turning it on just updates
                // the switch.
                if (!enabled) {
                    ToastUtils.show(R.string.personalized_recommendation_close_hint)
                }
                updateSwitchView(enabled)
            }
        })
    }

    private fun updateSwitchView(on: Boolean) {
        // When ivSwitch is null nothing is updated.
        binding.personalizedRecommendationItem.ivSwitch?.isSelected = on
    }

    override fun inflateBinding(inflater: LayoutInflater): MainSettingBinding {
        return MainSettingBinding.inflate(inflater)
    }
}
