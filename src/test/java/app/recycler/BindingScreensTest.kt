/*
 * Runs a binding activity and a lazily loading binding fragment under Robolectric and counts how
 * often their hooks run. Both build their binding with `frame`, so no layout resource is involved.
 * The counters show when the base classes call onFontSizeChanged and loadData. After posting the
 * font event on Bus the test idles the main looper before counting, so delivery is expected to be
 * queued on that looper.
 */
package app.recycler

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import cm.lib.utils.Bus
import com.weather.host.app.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class BindingScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }

        /**
         * ViewBinding has one method that returns the root, so a lambda wraps a new FrameLayout as
         * the binding.
         */
        fun frame(inflater: LayoutInflater) = FrameLayout(inflater.context).let { root -> ViewBinding { root } }
    }

    class CountingActivity : BaseBindingActivity<ViewBinding>() {
        var fontChanges = 0
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate, so it is already in effect while the base
            // class creates the screen.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun inflateBinding(inflater: LayoutInflater) = frame(inflater)
        override fun onFontSizeChanged() {
            fontChanges++
        }
    }

    class CountingFragment : LazyBindingFragment<ViewBinding>() {
        var loads = 0
        var fontChanges = 0
        override fun inflateBinding(inflater: LayoutInflater) = frame(inflater)
        override fun loadData() {
            loads++
        }
        override fun onFontSizeChanged() {
            fontChanges++
        }
    }

    @Test
    fun bindingScreensApplyTheFontSizeAtStartAndOnEachBusEvent() {
        val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        val fragment = CountingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Each screen applies the font size once when it starts, so both counts are 1 before any
        // event is posted.
        assertEquals(1, activity.fontChanges)
        assertEquals(1, fragment.fontChanges)

        Bus.postEvent("event_change_font_size", "mid")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.fontChanges)
        assertEquals(2, fragment.fontChanges)
    }

    @Test
    fun lazyFragmentLoadsDataOnlyOnTheFirstResume() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = CountingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(1, fragment.loads)
        // A full pause, stop, restart and resume cycle resumes the fragment again, yet loads must
        // stay at 1.
        controller.pause().stop().restart().start().resume()
        assertEquals(1, fragment.loads)
    }
}
