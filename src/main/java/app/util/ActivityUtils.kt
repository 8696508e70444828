/*
 * Extension helpers that read the foreground task, hide the soft keyboard and launch activities
 * from an Activity, Fragment or plain Context. Each launcher builds an explicit Intent from the
 * reified type parameter and runs the caller's block on it before starting. The Fragment launchers
 * and the for-result launcher swallow any exception, so a failed launch makes no sound.
 */
package app.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Returns the class name of the top activity in the most recent task, or an empty string when the
 * task list is empty or has no top activity, because the index or the !! then throws.
 */
fun Activity.getTopActivityName(): String {
    val am = getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
    val tasks: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(1)
    return try {
        tasks[0].topActivity!!.className
    } catch (e: Exception) {
        ""
    }
}


/**
 * Does nothing if the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or no view has focus,
 * since hiding needs a focused view's window token.
 */
fun Activity.hideKeyboard() {
    if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}

/** 启动其他 Activity，可在 block 中配置 Intent */
inline fun <reified T> Activity.startActivity(block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(block))
}

/** 从 Context 启动 Activity，非 Activity 的 Context 会加上 NEW_TASK 标记 */
inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit = {}) {
    val intent = Intent(context, T::class.java)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // The block runs after the NEW_TASK flag is added, so it can change or clear that flag.
    intent.block()
    context.startActivity(intent)
}

/**
 * Builds the Intent from the host activity, and any exception while building or starting it is
 * dropped.
 */
inline fun <reified T> Fragment.startFragmentActivity(block: Intent.() -> Unit = {}) {
    try {
        val intent = Intent(activity, T::class.java).apply(block)
        startActivity(intent)
    } catch (e: Exception) {
    }
}

/**
 * The result comes back through onActivityResult with the same requestCode, and launch errors are
 * swallowed.
 */
inline fun <reified T> Activity.startActivityForResult(
    requestCode: Int,
    block: Intent.() -> Unit = {}
) {
    try {
        val intent = Intent(this, T::class.java).apply(block)
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
    }

}

/**
 * Calls the Fragment's own startActivityForResult, so the result is delivered to this Fragment.
 */
inline fun <reified T> Fragment.startFragmentForResult(
    requestCode: Int,
    block: Intent.() -> Unit = {}
) {
    try {
        val intent = Intent(activity, T::class.java).apply(block)
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
    }
}
