// Stands in for the maker's SDK dialog cm.logic.tool.PolicyDialog (user agreement and privacy policy).
package cm.logic.tool

import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsPermissions
import cm.logic.R

/**
 * Agree stores the policy-agreed flag before answering; refusing, or cancelling the dialog, answers
 * onRefuse.
 */
class PolicyDialog(
    private val activity: AppCompatActivity,
    private val content: SpannableString,
    private val callback: IPolicyDialogCallback
) {

    interface IPolicyDialogCallback {
        fun onAgree()
        fun onRefuse()
    }

    fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean) =
        showAgreeDialog(activity, R.string.policy_dialog_title, content, cancelable, cancelOnTouchOutside, {
            UtilsPermissions.setUserAgreePolicy(true)
            callback.onAgree()
        }, callback::onRefuse)
}
