/*
 * Checks that PermissionHelper remembers a declined explanation. After the user declines once, the
 * next camera request shows no dialog, only a toast. Once the system reports the permission as
 * held, the callback gets a grant. The policy flag is set first, so no policy dialog comes before
 * the explanation.
 */
package app.flower.permission

import android.Manifest
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import testsupport.waitUntil
import cm.lib.utils.UtilsPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer

/** The denial counting of PermissionHelper, on Android's permission API. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    @Test
    fun afterARefusalTheCameraIsNotAskedForAgainUntilItIsGranted() {
        // With the policy already agreed, the first dialog shown is the permission explanation.
        UtilsPermissions.setUserAgreePolicy(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val camera = listOf(Manifest.permission.CAMERA)
        val answers = mutableListOf<Boolean>()

        PermissionHelper.requestPermissions(activity, 1, camera) { granted, _, _ -> answers.add(granted) }
        val explain = ShadowDialog.getLatestDialog() as AlertDialog
        // Declining the explanation counts as the refusal that later requests remember.
        explain.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { true }

        val toasts = ShadowToast.shownToastCount()
        PermissionHelper.requestPermissions(activity, 1, camera) { granted, _, _ -> answers.add(granted) }
        waitUntil { true }
        // No new dialog: the latest one is still the declined explanation, and exactly one toast
        // was added.
        assertSame(explain, ShadowDialog.getLatestDialog())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("没有相机权限，无法拍照", ShadowToast.getTextOfLatestToast())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        PermissionHelper.requestPermissions(activity, 1, camera) { granted, _, _ -> answers.add(granted) }
        waitUntil { answers.isNotEmpty() }
        // Only the final request called back, with granted true; neither refused request answered
        // at all.
        assertEquals(listOf(true), answers)
    }
}
