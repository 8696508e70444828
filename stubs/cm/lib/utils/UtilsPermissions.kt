// Stand-in for the maker's SDK (cm.lib): runtime permissions on Android's permission API, and the policy-agreed flag.
package cm.lib.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object UtilsPermissions {
    private const val KEY_AGREE_POLICY = "user_agree_policy"
    private const val KEY_REQUESTED = "permission_requested_"
    private val requestCount = AtomicInteger()

    /** True when context holds every permission (a null context holds none). */
    @JvmStatic
    fun hasPermission(context: Context?, permissions: List<String>): Boolean =
        context != null && permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun hasPermission(context: Context?, vararg permissions: String): Boolean = hasPermission(context, permissions.toList())

    @JvmStatic
    fun getLackedPermissions(context: Context, permissions: List<String>): List<String> =
        permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

    /** Asks the system for permissions; block gets (all granted, granted, denied). */
    @JvmStatic
    fun requestPermission(
        activity: ComponentActivity,
        permissions: List<String>,
        block: (allGranted: Boolean, grantList: List<String>, deniedList: List<String>) -> Unit
    ) {
        permissions.forEach { UtilsMMkv.putBoolean(KEY_REQUESTED + it, true) }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "cm_permission_" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = permissions.filter { result[it] == true }
            val denied = permissions.filter { it !in granted }
            block(denied.isEmpty(), granted, denied)
        }
        launcher.launch(permissions.toTypedArray())
    }

    /**
     * True when the system can still ask for each permission: it was never asked for, or the user
     * refused it without "don't ask again".
     */
    @JvmStatic
    fun canShowRationaleDialog(activity: ComponentActivity, permissions: List<String>): Boolean =
        permissions.all {
            !UtilsMMkv.getBoolean(KEY_REQUESTED + it) || ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

    @JvmStatic
    fun hasUserAgreePolicy(): Boolean = UtilsMMkv.getBoolean(KEY_AGREE_POLICY)

    /** Set when the user agrees to (or withdraws from) the privacy policy. */
    @JvmStatic
    fun setUserAgreePolicy(agree: Boolean) = UtilsMMkv.putBoolean(KEY_AGREE_POLICY, agree)
}
