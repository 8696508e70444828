// Stand-in for the maker's SDK (cm.lib): reads JSON values, creating ICMJson elements through the added factories.
package cm.lib.utils

import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMJson
import cm.lib.core.`in`.ICMObj
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object UtilsJson {
    private val factories = CopyOnWriteArrayList<CMFactory>()

    /** factory creates the ICMJson elements that JsonUnserialization reads. */
    @JvmStatic
    fun addFactory(factory: CMFactory) {
        factories.addIfAbsent(factory)
    }

    @JvmStatic
    fun JsonUnserialization(json: JSONObject, key: String, default: Boolean): Boolean = json.optBoolean(key, default)

    /**
     * Appends the elements of the array json[key] to list: strings as text, ICMJson elements created by
     * factory (or the added factory that registers cls, as implClass when given) and filled from their object.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> JsonUnserialization(
        json: JSONObject, key: String, list: MutableList<T>, cls: Class<T>,
        implClass: Class<out T>?, factory: CMFactory?
    ) {
        val array = json.getJSONArray(key)
        for (i in 0 until array.length()) {
            list.add(
                when {
                    cls == String::class.java -> array.getString(i) as T
                    ICMJson::class.java.isAssignableFrom(cls) && ICMObj::class.java.isAssignableFrom(cls) -> {
                        val objCls = cls as Class<ICMObj>
                        val maker = factory ?: factories.first { it.hasInterface(objCls) }
                        val item = if (implClass == null) maker.createInstance(objCls)
                            else maker.createInstance(objCls, implClass as Class<out ICMObj>)
                        (item as ICMJson).Deserialization(array.getJSONObject(i))
                        item as T
                    }
                    else -> cls.cast(array.get(i))
                }
            )
        }
    }
}
