package app.kit.core.utils

import android.content.Context
import android.content.pm.PackageManager

object ClassLoaderUtils {
    /**
     * Creates the class that the manifest's meta-data entry [name] names, as a [type]. Gives null
     * when the entry is missing or the class can't be loaded.
     */
    fun <T> loadInstance(context: Context, type: Class<T>, name: String): T? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val className = info.metaData?.getString(name) ?: return null
            type.cast(Class.forName(className, true, context.classLoader).getDeclaredConstructor().newInstance())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
