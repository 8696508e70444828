package com.weather.host.app.main

import android.content.Intent
import com.weather.host.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web page with its title; a PDF goes to a viewer. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(url: String, title: String): WebViewActivity {
        WebViewActivity.start(app, url, title)
        val intent = shadowOf(app).nextStartedActivity
        assertTrue((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTitleAndLoadsTheUrlWithHttpAdded() {
        val page = open("h5.example/help.html", "帮助")
        assertTrue(page.binding.toolbar.texts().contains("帮助"))
        assertEquals("http://h5.example/help.html", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun aPhoneLinkWithoutADialerKeepsThePage() {
        val page = open("h5.example/help.html", "帮助")
        shadowOf(app).checkActivities(true)
        try {
            assertTrue(shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, "tel:10086"))
        } finally {
            shadowOf(app).checkActivities(false)
        }
        assertFalse(page.isFinishing)
    }

    @Test
    fun pdfIsHandedToAViewer() {
        val page = open("http://h5.example/terms.pdf", "条款")
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("http://h5.example/terms.pdf", viewer.dataString)
        assertTrue(page.isFinishing)
    }
}
