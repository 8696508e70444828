/*
 * Tests two lifecycle extensions. viewModels on an activity must return the instance
 * ViewModelProvider gives for that activity. addBackPressedCallback must register a back handler
 * that lasts only as long as its lifecycle owner.
 */
package app.lifecycle.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

@RunWith(RobolectricTestRunner::class)
class LifecycleExtTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    /**
     * A public class with a no-argument constructor, so the default ViewModel factory can create
     * it.
     */
    class CityViewModel : ViewModel()

    @Test
    fun viewModelsGivesTheActivitysViewModel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model by activity.viewModels<CityViewModel>()
        /**
         * Both routes go through the activity's ViewModelStore, so they must hand back one object.
         */
        assertSame(ViewModelProvider(activity)[CityViewModel::class.java], model)
    }

    @Test
    fun addBackPressedCallbackHandlesBackUntilItsOwnerIsDestroyed() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val dispatcher = controller.get().onBackPressedDispatcher
        var backs = 0
        dispatcher.addBackPressedCallback(controller.get()) { backs++ }
        dispatcher.onBackPressed()
        assertEquals(1, backs)
        // Destroying the owner must remove the callback, leaving the dispatcher with nothing
        // enabled.
        controller.destroy()
        assertFalse(dispatcher.hasEnabledCallbacks())
    }
}
