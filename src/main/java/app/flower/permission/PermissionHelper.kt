/*
 * Gates camera and file permission requests behind a persisted denial counter kept for each type.
 * requestPermissions picks the refusal text for the type, with 1 meaning camera and any other
 * value meaning file, then hands off to requestWithCountCheck. That step does one of two things.
 * If a denial is recorded and permissions are still missing, it shows the refusal toast without
 * prompting. Otherwise it runs the library request: a full grant clears the counter and fires the
 * callback, while a denial after the policy is accepted increments it.
 */
package app.flower.permission

import android.app.Activity
import android.text.SpannableString
import android.util.Log
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import cm.lib.utils.showToast
import cm.logic.utils.UtilsPermission
import com.alvaza.flower.R
import androidx.appcompat.app.AppCompatActivity

/**
 * 统一管理应用内权限弹窗与拒绝策略
 */
object PermissionHelper {

    /**
     * A stored count reads as 0 when absent, so the first request always reaches the prompt.
     */
    const val cameraDeniedCountKey = "flower_camera_denied_permission_count"
    const val fileDeniedCountKey = "flower_file_denied_permission_count"

    fun requestPermissions(
        activity: Activity?,
        type: Int,
        permissions: List<String>,
        callback: (Boolean, List<String>, List<String>) -> Unit,
    ) {

        // Only an AppCompatActivity can run the dialogs. Anything else, including null, gets an
        // immediate false callback with empty lists.
        if (activity is AppCompatActivity) {
            val policyTitle = PermissionDialogText.buildPolicyMessage(permissions)
            val permissionTitle = PermissionDialogText.buildPermissionMessage(permissions)
            val refuseTitle = if (type == 1) {
                activity.resources.getString(R.string.flower_permission_refuse_camera_string)
            } else {
                activity.resources.getString(R.string.flower_permission_refuse_file_string)
            }
            requestWithCountCheck(activity, type, policyTitle, permissionTitle, permissions, refuseTitle, callback)

        } else {
            Log.i("xxx", "requestLocationPermission")
            callback(false, emptyList(), emptyList())

        }
    }


    /**
     * Setting the count to 0 lets the next request with missing permissions reach the prompt
     * again.
     */
    fun resetDeniedCount(type: Int) {
        saveDeniedCount(type, 0)
    }

    private fun saveDeniedCount(type: Int, count: Int) {
        if (type == 1) {
            UtilsMMkv.putInt(cameraDeniedCountKey, count)
        } else {
            UtilsMMkv.putInt(fileDeniedCountKey, count)
        }
    }

    private fun readDeniedCount(type: Int): Int {
        return if (type == 1) {
            UtilsMMkv.getInt(cameraDeniedCountKey, 0)
        } else {
            UtilsMMkv.getInt(fileDeniedCountKey, 0)
        }
    }

    /**
     * 统一封装 hasAllPermission + 请求 + 同意策略后的计数逻辑
     */
    private fun requestWithCountCheck(
        activity: AppCompatActivity,
        requestPermissionType: Int,
        policyTitle: SpannableString,
        permissionTitle: SpannableString,
        permissions: List<String>,
        refuseTitle: String,
        callback: (Boolean, List<String>, List<String>) -> Unit,
    ) {
        // Example: after one denial the count is 1, so a later call with any permission still
        // missing only shows a toast and returns, with no callback. Once all permissions are held,
        // the request proceeds.
        if ((readDeniedCount(requestPermissionType) > 0) && !UtilsPermission.hasAllPermission(permissions)) {
            refuseTitle.showToast()
            return
        }
        UtilsPermission.requestPermission(
            activity,
            policyTitle,
            permissionTitle,
            permissions,
            refuseTitle,
        ) { allGranted, granted, denied ->
            if (allGranted) {
                // In this method the callback runs only from this branch; denied or blocked
                // requests do not invoke it here.
                try {
                    resetDeniedCount(requestPermissionType)
                    callback.invoke(true, granted, denied)
                } catch (e: Exception) {
                }
            } else if (UtilsPermissions.hasUserAgreePolicy()) {
                // Reached only after the user has agreed to the policy, so a denial before that
                // leaves the counter unchanged; for example, a count of 0 becomes 1.
                val nextCount = readDeniedCount(requestPermissionType) + 1
                saveDeniedCount(requestPermissionType, nextCount)
            }
        }
    }
}
