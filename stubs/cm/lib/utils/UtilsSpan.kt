// Stand-in for the maker's SDK (cm.lib): colour and click spans on the first occurrence of a text.
package cm.lib.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

object UtilsSpan {
    @JvmStatic
    fun setColorSpan(span: SpannableString, text: String, color: Int) {
        val start = span.indexOf(text)
        if (start < 0) return
        span.setSpan(ForegroundColorSpan(color), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** text shows in color and runs onClick when tapped (the TextView needs a LinkMovementMethod). */
    @JvmStatic
    fun setClickSpan(span: SpannableString, color: Int, text: String, onClick: Runnable) {
        val start = span.indexOf(text)
        if (start < 0) return
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick.run()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
