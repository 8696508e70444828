/*
 * Exercises top-level helpers: phone number validation, toasts, startActivity, the factory helpers
 * and postDelayed. Each test calls a helper directly and reads its effect from a Robolectric
 * shadow: the latest toast, the next started intent, or the paused main looper, whose clock the
 * test advances by hand.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.config.SceneConfigApi
import app.config.SceneConfigMgr
import app.host.factory.level.LevelManager
import app.host.factory.level.LevelObserver
import cm.lib.utils.getMediationMgr
import cm.tt.cmmediationchina.IMediationMgr
import com.weather.host.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    @Test
    fun phoneNumberNeedsElevenDigitsAndAKnownPrefix() {
        val valid = listOf("13812345678", "13412345678", "14712345678", "13492345678", "15412345678", "12012345678",
            "1381234567", "138123456789", "1381234567a", "").filter { it.isValidPhoneNumber() }
        // Only three numbers pass. Ten or twelve digits, a letter and the empty string fail. Among
        // eleven-digit numbers the prefix decides: "1341…" passes but "1349…" fails, so the check
        // reads past the third digit, and "154…" and "120…" are rejected too.
        assertEquals(listOf("13812345678", "13412345678", "14712345678"), valid)
    }

    @Test
    fun toastsShowTheTextTheDefaultOrTheResource() {
        "已保存".showToast()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        "".showToastOrDefault("提交失败")
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast())
        "网络异常".showToastOrDefault("提交失败")
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
        showToastResId(R.string.app_name)
        assertEquals(getStringRes(R.string.app_name), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startActivityAddsNewTaskOnlyOutsideAnActivity() {
        val app = RuntimeEnvironment.getApplication()
        // Started from the application context, the intent must carry FLAG_ACTIVITY_NEW_TASK and
        // keep the extra set in the block. Started from an activity, it must not carry the flag.
        startActivity<Activity>(app) { putExtra("city", "北京") }
        val fromApp = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, fromApp.component!!.className)
        assertEquals("北京", fromApp.getStringExtra("city"))
        assertTrue(fromApp.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        startActivity<Activity>(activity)
        val fromActivity = shadowOf(activity).nextStartedActivity
        assertEquals(0, fromActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun factoryHelpersCreateThroughAppFactoryAndTheAdStandIn() {
        val level = createDefaultInstance<LevelManager>()
        assertTrue(level is LevelObserver)
        // Asking for LevelManager with LevelObserver as the primary type returns the same object
        // as the default creation, so both paths share one instance.
        assertSame(level, createPrimaryInstance<LevelManager, LevelObserver>())
        assertTrue(createHostInstance<SceneConfigApi>() is SceneConfigMgr)
        assertSame(getMediationMgr(), createMediationInstance<IMediationMgr>())
    }

    @Test
    fun postDelayedRunsTheBlockOnTheMainThreadAfterTheDelay() {
        var ranOn: Looper? = null
        postDelayed(500) { ranOn = Looper.myLooper() }
        // At 499 ms the block has not run. One more millisecond reaches 500, and the block runs on
        // the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertEquals(null, ranOn)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertSame(Looper.getMainLooper(), ranOn)
    }
}
