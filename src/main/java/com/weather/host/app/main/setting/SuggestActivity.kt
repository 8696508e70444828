/*
 * Registers one feedback listener in init, and each tap on submit then sends both fields. Success
 * shows a toast and closes the screen; failure shows a toast and leaves the form for another try.
 */
package com.weather.host.app.main.setting

import android.view.LayoutInflater
import app.binding.SuggestBinding
import app.host.factory.AppFactory
import app.host.factory.setting.SettingListener
import app.host.factory.setting.SettingManager
import cm.logic.utils.ToastUtils
import com.model.base.base.BaseActivity
import com.weather.host.app.R

/**
 * Feedback: posts the description and contact through SettingManager and tells the result.
 */
class SuggestActivity : BaseActivity<SuggestBinding>() {
    /**
     * Obtained from AppFactory once per activity instance, when the activity object is
     * constructed.
     */
    private val settingManager = AppFactory.getFactory().createInstance(SettingManager::class.java)

    override fun initViewBinding(inflater: LayoutInflater): SuggestBinding {
        return SuggestBinding.inflate(inflater)
    }

    override fun init() {
        settingManager.addListener(this, object : SettingListener {
            override fun onFeedbackResult(isSuccess: Boolean) {
                if (isSuccess) {
                    ToastUtils.show(R.string.feedback_success)
                    finish()
                } else {
                    ToastUtils.show(R.string.feedback_fail)
                }
            }
        })
        binding.submitButton.setOnClickListener {
            // Both texts are sent as typed, empty ones included, once per tap.
            settingManager.submitFeedback(binding.describeEdit.text.toString(), binding.connectEdit.text.toString())
        }
    }
}
