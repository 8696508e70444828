/*
 * Checks that LevelManager saves a new font level before calling its listeners. A listener that
 * reads FontManager.getLevel inside onChanged must already see the new level. The listener is
 * removed in finally, so later changes never reach it.
 */
package app.host.factory.level

import app.font.FontLevel
import app.font.FontManager
import app.host.factory.AppFactory
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class LevelManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    @Test
    fun onLevelChangedSavesTheLevelBeforeNotifying() {
        val manager = AppFactory.getFactory().createInstance(LevelManager::class.java)
        val seen = mutableListOf<FontLevel>()
        val listener = object : LevelListener {
            override fun onChanged() {
                seen.add(FontManager.getLevel())
            }
        }
        manager.addListener(listener)
        try {
            // Two changes give two calls in order, each seeing its own level, and the last level
            // stays saved.
            manager.onLevelChanged(FontLevel.FONT_LEVEL_MID)
            manager.onLevelChanged(FontLevel.FONT_LEVEL_BIG)
        } finally {
            manager.removeListener(listener)
        }
        assertEquals(listOf(FontLevel.FONT_LEVEL_MID, FontLevel.FONT_LEVEL_BIG), seen)
        assertEquals(FontLevel.FONT_LEVEL_BIG, FontManager.getLevel())
    }
}
