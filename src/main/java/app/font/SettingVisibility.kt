/*
 * Reads an optional string resource to decide whether settings are shown; they stay visible unless
 * that resource exists and equals false, ignoring case, and any lookup error also keeps them
 * visible.
 */
package app.font

import cm.lib.CMLibFactory

/**
 * 设置可见性：默认可见，可通过资源配置隐藏。
 */
object SettingVisibility {
    const val SETTING_KEY = "is_show_setting"

    fun isSettingShown(): Boolean {
        return try {
            val context = CMLibFactory.getApplication()
            val resId = context.resources.getIdentifier(SETTING_KEY, "string", context.packageName)
            if (resId > 0) {
                val value = context.resources.getString(resId)
                "false".lowercase() != value.lowercase()
            } else {
                true
            }
        } catch (_: Exception) {
            true
        }
    }
}
