/*
 * Opens the privacy policy and user agreement pages in WebViewActivity, each with its own page
 * title.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import com.weather.host.app.main.WebViewActivity

object PrivacyLinks {

    fun openPrivacyPolicy(context: Context) {
        // The bundled asset page is used only when the URL literal is empty, and the URL literal
        // here is not empty.
        val link =
            if (TextUtils.isEmpty("http://h5.example/h5/Privacy/weather_privacy_Y1.html")) "file:///android_asset/privacy.html" else "http://h5.example/h5/Privacy/weather_privacy_Y1.html"
        WebViewActivity.start(context, link, "隐私政策")
    }

    fun openUserAgreement(context: Context) {
        val link =
            if (TextUtils.isEmpty("http://h5.example/h5/User/weather_use_Y1.html")) "file:///android_asset/use.html" else "http://h5.example/h5/User/weather_use_Y1.html"
        WebViewActivity.start(context, link, "用户协议")
    }

}
