/*
 * Serves a config whose config object is empty and expects the main screen to show only the
 * weather and user centre tabs. The AfterClass hook puts the three-tab config back on the test
 * server, so later classes that share the server find it there again.
 */
package app.tabs

import com.weather.host.app.THREE_TABS
import com.weather.host.app.serveConfig
import com.weather.host.app.startMain
import com.weather.host.app.tabNames
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

/** A config without tab_list: the default weather, drink, user_center, with the absent drink module dropped. */
@RunWith(RobolectricTestRunner::class)
class DefaultTabsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() = serveConfig("""{"config":{}}""")

        @AfterClass
        @JvmStatic
        fun down() = TestServer.put("config.json", THREE_TABS)
    }

    @Test
    fun withoutTabListTheResolvableDefaultsAreShown() {
        assertEquals(listOf("天气", "我的"), startMain().tabNames())
    }
}
