/*
 * Implements SettingManager on top of CMObserver, which supplies listener registration and
 * notifyListener. The personalized flag is read from and written to MMKV, and each change is
 * pushed to listeners. Logout and feedback are posted through HttpClient to URLs built with
 * buildNewsUrl. Each response goes to an inner callback that parses the body once with Gson into a
 * BaseBean, then reports one boolean to every listener.
 */
package app.host.factory.setting

import app.font.HttpClient
import app.font.readBodyString
import app.host.factory.UrlConfig
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean

/**
 * Default implementation handling API calls and caches for settings operations.
 */
class SettingManagerImpl : CMObserver<SettingListener>(), SettingManager {
    override fun setPersonalizedRecommendation(isOpen: Boolean) {
        // The write happens before the notification, so a listener that calls
        // isPersonalizedRecommendation while handling it reads the new value.
        UtilsMMkv.putBoolean(PERSONALIZED_RECOMMENDATION_KEY, isOpen)
        notifyListener { it.onPersonalizedChanged(isOpen) }
    }

    override fun logout() {
        // The logout request sends an empty parameter map.
        val params = mutableMapOf<String, String>()
        HttpClient.post(
            with(UrlConfig) { LOGOUT_PATH.buildNewsUrl() },
            params,
            LogoutCallback()
        )
    }

    /**
     * It is an inner class so that it can reach the outer notifyListener.
     */
    private inner class LogoutCallback : (ICMHttpResult) -> Unit {
        override fun invoke(result: ICMHttpResult) {
            // The body is parsed once, outside the listener loop, so all listeners judge the same
            // bean.
            val logoutBean = parseLogoutResponse(result)
            notifyListener { notifyLogoutResult(result, logoutBean, it) }
        }

        private fun parseLogoutResponse(result: ICMHttpResult): BaseBean<Any?>? {
            return try {
                val bodyStr = result.readBodyString()
                if (bodyStr.isNotEmpty()) {
                    Gson().fromJson(bodyStr, object : TypeToken<BaseBean<Any>>() {}.type)
                } else {
                    // An empty body gives null, which notifyLogoutResult reports as a failure.
                    null
                }
            } catch (e: Exception) {
                // Any exception while reading or parsing also gives null, so it does not escape
                // into the HTTP callback.
                null
            }
        }

        private fun notifyLogoutResult(
            result: ICMHttpResult,
            logoutBean: BaseBean<Any?>?,
            listener: SettingListener
        ) {
            // All four checks must pass: transport success, a parsed bean, code 1 and msg exactly
            // "success". For example, code 1 with msg "ok" reports false.
            val isSuccess = result.isSuccess && logoutBean != null &&
                logoutBean.code == 1 && "success" == logoutBean.msg
            listener.onLogoutResult(isSuccess)
        }
    }


    override fun submitFeedback(text: String, contact: String) {
        val params = mutableMapOf<String, String>()
        // The form field names sent are "text" and "contact".
        params["text"] = text
        params["contact"] = contact
        HttpClient.post(
            with(UrlConfig) { USER_BACK_ADD_PATH.buildNewsUrl() },
            params,
            FeedbackCallback()
        )
    }

    private inner class FeedbackCallback : (ICMHttpResult) -> Unit {
        override fun invoke(result: ICMHttpResult) {
            // The parsing, the null handling and the four-part success test are the same as for
            // logout.
            val feedbackBean = parseFeedbackResponse(result)
            notifyListener { notifyFeedbackResult(result, feedbackBean, it) }
        }

        private fun parseFeedbackResponse(result: ICMHttpResult): BaseBean<Any?>? {
            return try {
                val bodyStr = result.readBodyString()
                if (bodyStr.isNotEmpty()) {
                    Gson().fromJson(bodyStr, object : TypeToken<BaseBean<Any>>() {}.type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        private fun notifyFeedbackResult(
            result: ICMHttpResult,
            feedbackBean: BaseBean<Any?>?,
            listener: SettingListener
        ) {
            val isSuccess = result.isSuccess && feedbackBean != null &&
                feedbackBean.code == 1 && "success" == feedbackBean.msg
            listener.onFeedbackResult(isSuccess)
        }
    }

    override fun isPersonalizedRecommendation(): Boolean {
        // The value defaults to true when the key has never been written.
        return UtilsMMkv.getBoolean(PERSONALIZED_RECOMMENDATION_KEY, true)
    }

    companion object {
        const val PERSONALIZED_RECOMMENDATION_KEY = "personalized_recommendation_status"
    }
}
