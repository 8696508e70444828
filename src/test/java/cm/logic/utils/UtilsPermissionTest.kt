/*
 * Tests UtilsPermission.requestPermission. A policy AlertDialog comes first. Agreeing records
 * consent and asks the system, while refusing denies every permission and toasts the refusal text.
 * The test plays the system's side itself: it grants the permission on the application shadow,
 * then calls onRequestPermissionsResult with the request code and array the shadow recorded.
 */
package cm.logic.utils

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.text.SpannableString
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The rules of UtilsPermission.requestPermission: policy first, then the system request. */
@RunWith(RobolectricTestRunner::class)
class UtilsPermissionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
        }
    }

    /**
     * A single permission is used both to make the request and to compare the granted and denied
     * lists the block receives.
     */
    private val camera = listOf(Manifest.permission.CAMERA)

    /** The flag is static: a dialog left up by an earlier test class would drop these requests. */
    @Before
    fun noDialogShowing() {
        UtilsPermission.isPermissionDialogShowing = false
    }

    /**
     * The block logs its three arguments as one string into `answers`, so the list order shows the
     * order of the calls.
     */
    private fun request(activity: AppCompatActivity, answers: MutableList<String>) =
        UtilsPermission.requestPermission(activity, SpannableString("policy"), SpannableString("permission"), camera,
            "refused") { allGranted, granted, denied -> answers.add("block $allGranted $granted $denied") }

    @Test
    fun agreeingThePolicyAsksTheSystemAndTheListenerHearsFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        UtilsPermission.setPermissionListener { allGranted, _, _ -> answers.add("listener $allGranted") }

        request(activity, answers)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button stores policy agreement.
        assertTrue(UtilsPermissions.hasUserAgreePolicy())

        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(camera, asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The grant is set before the result is delivered, so any check made from the callback
        // already sees the permission as granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        // The global listener is called before the request's own block. The block gets true, the
        // granted list and an empty denied list.
        assertEquals(listOf("listener true", "block true $camera []"), answers)
        // A result flag is left in MMKV once the system has answered.
        assertTrue(UtilsMMkv.getBoolean(UtilsPermission.VALUE_STRING_HAS_PERMISSION_RESULT))
    }

    @Test
    fun aSecondRequestWhileTheDialogIsUpIsDroppedAndRefusalDeniesAll() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()

        request(activity, first)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A second request while the first dialog is still showing opens no new dialog, and its
        // block is never called.
        request(activity, second)
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Refusal gives the block false, an empty granted list and the whole request as denied,
        // and toasts the text passed to the request.
        assertEquals(listOf("block false [] $camera"), first)
        assertEquals(emptyList<String>(), second)
        assertEquals("refused", ShadowToast.getTextOfLatestToast())
    }
}
