/*
 * Small global helpers that read resources, show toasts, check phone numbers and convert dp, all
 * through the application context from AppFactory. None of them needs an Activity, so they can be
 * called from any layer. The toast helpers ignore any exception that Toast throws.
 */
package app.util

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.widget.Toast
import app.host.factory.AppFactory
import cm.lib.utils.UtilsSize
import java.util.regex.Pattern

/** AppFactory's application under the name these files call it by. */
fun AppFactory.Companion.getApplication() = getApplicationContext()

fun getDimensionValue(id: Int): Float = AppFactory.getApplication().resources.getDimension(id)

/**
 * Uses the single-argument getColor, which resolves the color without a theme.
 */
fun getColorValue(id: Int): Int = AppFactory.getApplication().resources.getColor(id)

fun getStringValue(id: Int): String = AppFactory.getApplication().resources.getString(id)

fun isEmptyText(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

fun isNotEmptyText(text: CharSequence?): Boolean = !isEmptyText(text)

/**
 * Accepts only an 11-character string of ISO digits that also fully matches the pattern. "abc"
 * fails the length check, and a 10-digit string also returns false.
 */
fun String.isValidPhoneNumber(): Boolean {
    if (TextUtils.isEmpty(this))
        return false
    if (this.length == 11) {
        run {
            var i = 0
            while (i < 11) {
                if (!PhoneNumberUtils.isISODigit(this[i])) {
                    return false
                }
                i++
            }
        }
        // Compiled again on every call, and matches() requires the whole string to fit.
        val p = Pattern.compile("^((13[^4,\\D])|(134(?=[^9,\\D]))|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$")
        val matcher = p.matcher(this)
        return matcher.matches()
    }
    return false
}

fun getColorRes(id: Int): Int {
    return getColorValue(id)
}

fun getStringRes(id: Int): String {
    return getStringValue(id)
}

/**
 * An empty receiver shows defaultMessage instead, so a blank toast is never shown.
 */
fun String.showToastOrDefault(defaultMessage: String) {
    if (TextUtils.isEmpty(this)) {
        defaultMessage.showToast()
    } else {
        this.showToast()
    }
}

fun showToastResId(resid: Int, duration: Int = Toast.LENGTH_SHORT) {
    try {
        Toast.makeText(AppFactory.getApplication(), resid, duration).show()
    } catch (e: Exception) {
    }
}

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    try {
        Toast.makeText(AppFactory.getApplication(), this, duration).show()
    } catch (e: Exception) {
    }

}

fun dpToPx(dp: Float): Int {
    return UtilsSize.dpToPx(AppFactory.getApplication(), dp)
}

/**
 * Int overload of dpToPx, so whole-number dp values need no conversion to Float.
 */
fun dpToPxInt(dp: Int): Int {
    return UtilsSize.dpToPx(AppFactory.getApplication(), dp)
}
