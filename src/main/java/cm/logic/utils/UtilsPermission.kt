/*
 * Gates runtime permission requests behind a consent dialog, then answers directly, opens the
 * app's system settings page, or runs the platform request. requestPermission skips all dialogs
 * when the policy is already agreed and nothing is missing. Otherwise showPermissionDialog shows
 * PolicyDialog before policy agreement, or PermissionDialog after it, and reports agree or refuse.
 * A real request's result reaches the shared mPermissionListener first, then the caller's block,
 * and config loading starts once the policy is agreed. The shared isPermissionDialogShowing flag
 * stops a second dialog from opening while one is up.
 */
package cm.logic.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import cm.logic.CMLogicFactory
import cm.logic.R
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.tool.PermissionDialog
import cm.logic.tool.PolicyDialog
import kotlin.jvm.JvmStatic

object UtilsPermission {

    /**
     * Global listener that each setPermissionListener call replaces; the default does nothing. It
     * only fires on the path that reaches the platform request, never on the fast path or on
     * refusal.
     */
    var mPermissionListener: ((allGranted: Boolean, grantList: List<String>, deniedList: List<String>) -> Unit) = { _, _, _ -> }

    /**
     * While true, showPermissionDialog returns without ever calling its block, so a caller's block
     * is never invoked for an overlapping request.
     */
    var isPermissionDialogShowing = false

    @JvmStatic
    fun hasAllPermission(permissionList: List<String>): Boolean {
        val context = CMLogicFactory.getApplication()
        return UtilsPermissions.hasPermission(context, permissionList)
    }

    @JvmStatic
    fun requestPermission(
        activity: AppCompatActivity,
        policyContent: SpannableString,
        permissionContent: SpannableString,
        permissionList: List<String>,
        deniedToast: String = getResString(R.string.toast_permission_tip),
        block: (allGranted: Boolean, grantList: List<String>, deniedList: List<String>) -> Unit
    ) {
        // Computed once before any dialog opens; the rationale check below uses this list, while
        // the actual request passes the full permissionList.
        val lackedPermissions = UtilsPermissions.getLackedPermissions(activity, permissionList)
        // 有同意隐私协议并且有所需的权限
        if (UtilsPermissions.hasUserAgreePolicy() && lackedPermissions.isEmpty()) {
            // Fast path: the whole input list is reported as granted, and neither
            // mPermissionListener nor config loading runs.
            block.invoke(true, permissionList, emptyList())
            return
        }
        // 无协议或没有权限
        showPermissionDialog(activity, policyContent, permissionContent) {
            if (!it) {
                ToastUtils.show(deniedToast)
                // On refusal every requested permission is reported as denied, including ones
                // already granted.
                block.invoke(false, emptyList(), permissionList)
                return@showPermissionDialog
            }
            // 检查权限是否可弹窗
            if (!UtilsPermissions.canShowRationaleDialog(activity, lackedPermissions)) {
                // 跳转系统权限页面
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                // The "package:" URI points the settings screen at this app's details page; on
                // this path neither block nor mPermissionListener is invoked.
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
                return@showPermissionDialog
            }
            UtilsPermissions.requestPermission(activity, permissionList) { success, grantPermissions, deniedPermissions ->
                if (newPermissionRule()) {
                    // The result flag is stored only under the new rule, that is, when isS_p() is
                    // false.
                    UtilsMMkv.putBoolean(VALUE_STRING_HAS_PERMISSION_RESULT, true)
                }
                mPermissionListener.invoke(success, grantPermissions, deniedPermissions)
                block.invoke(success, grantPermissions, deniedPermissions)
                if (UtilsPermissions.hasUserAgreePolicy()) {
                    // Config loading runs after the result callbacks and only once the policy is
                    // agreed.
                    UtilsMgr.getLogicMgr(IConfigMgr::class.java).postLoadAndRequestConfig()
                }
            }
        }
    }

    /**
     * 设置权限结果监听器, 先回调[setPermissionListener]再回调[requestPermission]
     */
    @JvmStatic
    fun setPermissionListener(listener: (allGranted: Boolean, grantList: List<String>, deniedList: List<String>) -> Unit) {
        mPermissionListener = listener
    }

    /**
     * s+p ? 旧的 : 新的
     */
    fun newPermissionRule(): Boolean {
        val configMgr = UtilsMgr.getLogicMgr(IConfigMgr::class.java)
        // Returns the inverse of isS_p(), so true selects the new rule.
        return !configMgr.isS_p()
    }

    /**
     * block(true): 同意
     * block(false): 拒绝
     */
    fun showPermissionDialog(
        activity: AppCompatActivity,
        policyContent: SpannableString,
        permissionContent: SpannableString,
        block: (agree: Boolean) -> Unit
    ) {
        // A call made while a dialog is open is dropped without calling block.
        if (isPermissionDialogShowing) {
            return
        }
        if (UtilsPermissions.hasUserAgreePolicy()) {
            // 有协议只显示权限
            PermissionDialog(
                activity,
                permissionContent,
                object : PermissionDialog.IPermissionDialogCallback {
                    override fun onAgree() {
                        isPermissionDialogShowing = false
                        block.invoke(true)
                    }

                    override fun onRefuse() {
                        isPermissionDialogShowing = false
                        block.invoke(false)
                    }
                }
            ).show(true, false)
        } else {
            PolicyDialog(
                activity,
                policyContent,
                object : PolicyDialog.IPolicyDialogCallback {
                override fun onAgree() {
                    isPermissionDialogShowing = false
                    block.invoke(true)
                }

                override fun onRefuse() {
                    isPermissionDialogShowing = false
                    block.invoke(false)
                }

            }).show(true, false)
        }
        // Set after either dialog's show call; both dialogs' agree and refuse callbacks reset it
        // to false.
        isPermissionDialogShowing = true
    }

    /**
     * MMKV key written when a permission result arrives under the new rule.
     */
    const val VALUE_STRING_HAS_PERMISSION_RESULT = "has_permission_result_key"

    @JvmStatic
    fun requestPermission(
        activity: AppCompatActivity,
        policyContent: SpannableString,
        permissionContent: SpannableString,
        vararg permissions: String,
        deniedToast: String = getResString(R.string.toast_permission_tip),
        block: (allGranted: Boolean, grantList: List<String>, deniedList: List<String>) -> Unit
    ) {
        // Spreads the vararg into a list in the same order and delegates to the list-based
        // overload.
        requestPermission(activity, policyContent, permissionContent, listOf(*permissions), deniedToast, block)
    }

}
