/*
 * Checks how FontManager maps the saved label to a level and a scale. It also checks two switches
 * read from string resources, which are off only when the text is false in any case. StringsAs
 * swaps the application given to CMLibFactory so that every string reads as a chosen value. The
 * real application is restored in finally, so later tests read real resources.
 */
package app.font

import android.app.Application
import android.content.res.Resources
import cm.lib.CMLibFactory
import cm.lib.utils.UtilsMMkv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class FontManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    /** The real application, but every string resource reads as [value]. */
    private class StringsAs(base: Application, private val value: String) : Application() {
        /**
         * Built on the real assets, metrics and configuration, overriding only getString, so every
         * string id returns value.
         */
        private val res = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = value
        }

        init {
            // Gives this Application the real one's context, so everything except its resources
            // behaves like the app.
            attachBaseContext(base)
        }

        override fun getResources(): Resources = res
    }

    @Test
    fun levelAndScaleFollowTheSavedLabel() {
        // With nothing saved, the level is small at scale 1.0; mid is 1.2.
        assertEquals(FontLevel.FONT_LEVEL_SMALL, FontManager.getLevel())
        assertEquals(1.0f, FontManager.getScale())
        FontManager.saveLevel(FontLevel.FONT_LEVEL_MID)
        assertEquals(FontLevel.FONT_LEVEL_MID, FontManager.getLevel())
        assertEquals(1.2f, FontManager.getScale())
        // An unknown label written straight to storage falls to the big level, scale 1.4.
        UtilsMMkv.putString(FontManager.FONT_LEVEL_KEY, "huge")
        assertEquals(FontLevel.FONT_LEVEL_BIG, FontManager.getLevel())
        assertEquals(1.4f, FontManager.getScale())
    }

    @Test
    fun switchesAreOffOnlyWhenTheirStringSaysFalse() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(FontManager.isZoomTextEnabled())
        assertTrue(SettingVisibility.isSettingShown())
        try {
            CMLibFactory.setApplication(StringsAs(app, "FALSE"))
            assertFalse(FontManager.isZoomTextEnabled())
            assertFalse(SettingVisibility.isSettingShown())
            // Any text other than false, such as "no", leaves both switches on.
            CMLibFactory.setApplication(StringsAs(app, "no"))
            assertTrue(FontManager.isZoomTextEnabled())
            assertTrue(SettingVisibility.isSettingShown())
        } finally {
            CMLibFactory.setApplication(app)
        }
    }
}
