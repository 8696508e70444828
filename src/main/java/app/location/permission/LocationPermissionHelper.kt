/*
 * Requests fine location permission for an activity through UtilsPermission's policy and
 * permission dialog flow. A denial counter stored in MMKV controls whether a request is made at
 * all. While the counter is above zero and the permission is still missing, only a hint toast is
 * shown. A grant resets the counter to zero, and resetDeniedCount lets callers clear it directly.
 */
package app.location.permission

import android.Manifest
import android.app.Activity
import android.text.SpannableString
import app.flower.permission.PermissionDialogText
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import cm.lib.utils.showToast
import cm.logic.utils.UtilsPermission
import com.weather.app.R
import androidx.appcompat.app.AppCompatActivity

object LocationPermissionHelper {
    /**
     * Request the fine location permission.
     */
    fun requestLocationPermission(activity: Activity?, callback: (Boolean, List<String>, List<String>) -> Unit) {
        val locationPermissionList = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only an AppCompatActivity is accepted, because requestWithDenialCheck takes that type. A
        // null activity or a plain Activity takes the else branch right away.
        if (activity is AppCompatActivity) {
            val policyText = PermissionDialogText.buildPolicyMessage(locationPermissionList)
            val permissionText = PermissionDialogText.buildPermissionMessage(locationPermissionList)
            val target = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            val noPermHint = activity.resources.getString(R.string.weather_no_location_permission_hint)
            requestWithDenialCheck(activity, policyText, permissionText, target, noPermHint, callback)
        } else {
            // Not an AppCompatActivity: report the permission as not granted
            callback(false, emptyList(), emptyList())
        }
    }

    /**
     * Using UtilsPermission for location requests and tracking deny count with MMKV.
     */
    private fun requestWithDenialCheck(
        activity: AppCompatActivity,
        policyText: SpannableString,
        permissionText: SpannableString,
        target: Array<String>,
        noPermHint: String,
        callback: (Boolean, List<String>, List<String>) -> Unit
    ) {
        // Worked case: after one counted denial the count is 1. If the permission is still absent,
        // the toast shows and the method returns without calling the callback. If the permission
        // has since been granted elsewhere, the request goes ahead.
        if (getDenialCount() > 0 && !UtilsPermission.hasAllPermission(target.toList())) {
            noPermHint.showToast()
            return
        }
        // A grant resets the denial count; a denial is counted once the policy was agreed
        val permissionCallback: (Boolean, List<String>, List<String>) -> Unit = { allGranted, grantList, deniedList ->
            if (allGranted) {
                // An exception thrown by the reset or by the caller's callback ends here and does
                // not reach UtilsPermission.
                try {
                    resetDeniedCount()
                    callback(true, grantList, deniedList)
                } catch (e: Exception) {
                }
            } else if (UtilsPermissions.hasUserAgreePolicy()) {
                // On denial the callback is not called. When hasUserAgreePolicy is false the count
                // stays the same, so the next call still reaches the request.
                setDenialCount(getDenialCount() + 1)
            }
        }
        UtilsPermission.requestPermission(
            activity,
            policyText,
            permissionText,
            target.toList(),
            noPermHint,
            permissionCallback
        )
    }

    private fun setDenialCount(count: Int) {
        UtilsMMkv.putInt(LOCATION_DENIED_COUNT_KEY, count)
    }

    private fun getDenialCount(): Int {
        // The count is 0 when nothing has been stored, so the first request is never blocked.
        return UtilsMMkv.getInt(LOCATION_DENIED_COUNT_KEY, 0)
    }

    const val LOCATION_DENIED_COUNT_KEY = "location_denied_permission_count"

    fun resetDeniedCount() {
        setDenialCount(0)
    }
}
