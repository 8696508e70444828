package com.weather.host.app.main.setting

import com.weather.host.app.serveConfig
import testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer

/** Feedback reaches the server and the screen tells the result. */
@RunWith(RobolectricTestRunner::class)
class SuggestActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() = serveConfig()
    }

    @Test
    fun feedbackIsStoredByTheServerAndTheUserIsTold() {
        val suggest = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        suggest.binding.describeEdit.setText("希望增加降雨提醒")
        suggest.binding.connectEdit.setText("13800000000")
        suggest.binding.submitButton.performClick()
        waitUntil { suggest.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val stored = TestServer.read("feedback.txt")
        assertTrue(stored, stored.contains("希望增加降雨提醒") && stored.contains("13800000000"))
    }

    @Test
    fun unreachableServerKeepsTheScreenAndSaysSo() {
        val suggest = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        val host = System.getProperty("cm.http.host")
        System.setProperty("cm.http.host", "127.0.0.1:1")
        try {
            suggest.binding.describeEdit.setText("无法提交")
            suggest.binding.submitButton.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "提交失败，请稍后重试" }
            assertFalse(suggest.isFinishing)
        } finally {
            System.setProperty("cm.http.host", host)
        }
    }
}
