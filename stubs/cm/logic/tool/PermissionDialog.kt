// Stands in for the maker's SDK dialog cm.logic.tool.PermissionDialog (why the app asks for permissions).
package cm.logic.tool

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cm.logic.R

/**
 * Agree answers onAgree; refusing, or cancelling the dialog, answers onRefuse.
 */
class PermissionDialog(
    private val activity: AppCompatActivity,
    private val content: SpannableString,
    private val callback: IPermissionDialogCallback
) {

    interface IPermissionDialogCallback {
        fun onAgree()
        fun onRefuse()
    }

    fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean) =
        showAgreeDialog(activity, R.string.permission_dialog_title, content, cancelable, cancelOnTouchOutside,
            callback::onAgree, callback::onRefuse)
}

/** An AlertDialog with the content (its links clickable), agree and refuse; cancelling refuses. */
internal fun showAgreeDialog(activity: AppCompatActivity, title: Int, content: SpannableString, cancelable: Boolean,
                             cancelOnTouchOutside: Boolean, onAgree: () -> Unit, onRefuse: () -> Unit) {
    val text = TextView(activity)
    text.text = content
    text.movementMethod = LinkMovementMethod.getInstance()
    text.setPadding(48, 24, 48, 0)
    val dialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setView(text)
        .setPositiveButton(R.string.dialog_agree) { _, _ -> onAgree() }
        .setNegativeButton(R.string.dialog_refuse) { _, _ -> onRefuse() }
        .setOnCancelListener { onRefuse() }
        .create()
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
    dialog.show()
}
