// Stands in for the maker's SDK dialog cm.logic.tool.PolicyDialog (user agreement and privacy policy).
package cm.logic.tool

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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

    fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean) {
        val text = TextView(activity)
        text.text = content
        text.movementMethod = LinkMovementMethod.getInstance()
        text.setPadding(48, 24, 48, 0)
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.policy_dialog_title)
            .setView(text)
            .setPositiveButton(R.string.dialog_agree) { _, _ ->
                UtilsPermissions.setUserAgreePolicy(true)
                callback.onAgree()
            }
            .setNegativeButton(R.string.dialog_refuse) { _, _ -> callback.onRefuse() }
            .setOnCancelListener { callback.onRefuse() }
            .create()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog.show()
    }
}
