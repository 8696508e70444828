package com.weather.host.app.main.setting

import android.view.View
import android.widget.TextView
import cm.logic.utils.UtilsLogic
import com.weather.host.app.R
import com.weather.host.app.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Version, the agreement pages and the hidden local-log switch. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsVersionOpensAgreementsAndFifthIconTapTurnsLogOn() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("1.0.1", about.binding.versionText.text.toString())

        val back = about.binding.toolbar.getChildAt(0) as TextView
        assertEquals("返回", back.text.toString())
        assertTrue(back.height - back.paddingTop - back.paddingBottom >= back.lineHeight)

        about.binding.userAgreementItem.findViewById<View>(R.id.rl_item)!!.performClick()
        assertEquals("用户协议", shadowOf(about).nextStartedActivity.getStringExtra(WebViewActivity.TITLE_EXTRA))
        about.binding.privacyPolicyItem.performClick()
        assertEquals("隐私政策", shadowOf(about).nextStartedActivity.getStringExtra(WebViewActivity.TITLE_EXTRA))

        repeat(4) { about.binding.icon.performClick() }
        assertFalse(UtilsLogic.isLocalLogOn)
        about.binding.icon.performClick()
        assertTrue(UtilsLogic.isLocalLogOn)
    }
}
