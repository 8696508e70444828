package app.host.factory.setting

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Contract for settings-related actions managed through the factory.
 */
interface SettingManager : ICMMgr, ICMObserver<SettingListener> {
    fun logout()

    /**
     * The outcome arrives through SettingListener.onFeedbackResult, not a return value.
     */
    fun submitFeedback(feedback: String, contact: String)

    fun setPersonalizedRecommendation(isOpen: Boolean)

    /**
     * Returns true when never set.
     */
    fun isPersonalizedRecommendation(): Boolean
}
