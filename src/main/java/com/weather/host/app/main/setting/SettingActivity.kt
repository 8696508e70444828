/*
 * Hosts the settings screen: it looks up the fragment routed at /app/SettingFragment and adds it
 * to the fragment container under a fixed tag, at most once.
 */
package com.weather.host.app.main.setting

import android.view.LayoutInflater
import cm.lib.utils.navigationFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.model.base.base.BaseActivity
import com.weather.host.app.R
import app.binding.SettingBinding

@Route(path = "/app/SettingActivity")
class SettingActivity : BaseActivity<SettingBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): SettingBinding {
        return SettingBinding.inflate(inflater)
    }

    override fun init() {
        super.init()
        // After the activity is recreated, the fragment manager restores the tagged fragment
        // itself, so adding it again would stack a second copy in the container.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) {
            return
        }
        val fragment = navigationFragment("/app/SettingFragment")
        // If routing yields no fragment, the container stays empty.
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val FRAGMENT_TAG = "setting_fragment"
    }

}
