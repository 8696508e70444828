/*
 * Shows the user center. initView sets whether the font-size entry and the settings icon are
 * visible, binds their clicks, and embeds the fragment routed at /app/SettingFragment into
 * R.id.setting_container as a child. The settings icon navigates to a settings activity route,
 * while the font-size text only posts an event.
 */
package app.settings

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.binding.UserCenterBinding
import app.font.FontManager
import app.font.SettingVisibility
import app.recycler.BaseBindingFragment
import cm.lib.utils.Bus
import cm.lib.utils.navigationActivity
import cm.lib.utils.navigationFragment
import cm.lib.utils.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.weather.host.app.R

@Route(path = "/app/UserCenterFragment")
class UserCenterFragment : BaseBindingFragment<UserCenterBinding>() {
    override fun initView() {
        refreshVisibility()
        bindClicks()
        addSettingFragment()
    }

    private fun bindClicks() {
        binding.ivSetting.setOnClickListener {
            navigationActivity("/app/SettingActivity")
        }
        binding.tvFontSize.setOnClickListener {
            // No dialog is shown here; only the event name is posted on the Bus for its receivers
            // to act on.
            Bus.postEvent("event_type_show_font_size_dialog")
        }
    }

    private fun refreshVisibility() {
        // Visibility is read once per initView and not updated if the flags change later.
        binding.tvFontSize.setVisible(FontManager.isZoomTextEnabled())
        binding.ivSetting.setVisible(SettingVisibility.isSettingShown())
    }

    private fun addSettingFragment() {
        // Checking the tag first keeps a second copy from being added when initView runs again
        // while the child fragment manager still holds the earlier one.
        if (!hasFragment(SETTING_FRAGMENT_TAG)) {
            // When the route resolves to null, the container stays empty.
            val fragment = navigationFragment("/app/SettingFragment")
            if (fragment != null) {
                attachFragment(fragment, R.id.setting_container, SETTING_FRAGMENT_TAG)
            }
        }
    }

    private fun hasFragment(tag: String): Boolean {
        return childFragmentManager.findFragmentByTag(tag) != null
    }

    private fun attachFragment(fragment: Fragment, containerId: Int, tag: String) {
        // commit() runs the transaction asynchronously, so findFragmentByTag may not see the
        // fragment right after this call.
        childFragmentManager
            .beginTransaction()
            .add(containerId, fragment, tag)
            .commit()
    }

    companion object {
        const val SETTING_FRAGMENT_TAG = "setting_fragment"
        const val IDIOM_FRAGMENT_TAG = "idiom_fragment"
    }

    override fun inflateBinding(inflater: LayoutInflater): UserCenterBinding {
        return UserCenterBinding.inflate(inflater)
    }
}
