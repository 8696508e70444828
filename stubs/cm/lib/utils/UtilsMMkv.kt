// Stand-in for the maker's SDK (cm.lib): key-value storage, kept in the Application's SharedPreferences.
package cm.lib.utils

import android.content.Context
import android.content.SharedPreferences
import cm.lib.CMLibFactory

object UtilsMMkv {
    private val prefs: SharedPreferences
        get() = CMLibFactory.getApplication().getSharedPreferences("cm_mmkv", Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
