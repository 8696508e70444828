// Stand-in for the maker's SDK (cm.lib): a factory creating the implementation registered for an interface.
package cm.lib.core.im

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObj

open class CMFactory {
    /** The implementation classes of one interface, with a parallel array caching the ICMMgr instances. */
    class CMFactoryImplementMap(val classes: Array<out Class<*>?>, val instances: Array<ICMObj?>)

    protected var mCMFactoryInterfaceMap: MutableMap<Class<*>, CMFactoryImplementMap> = HashMap()

    /** Creates the first implementation registered for clazz. */
    fun <T : ICMObj> createInstance(clazz: Class<T>): T = create(clazz, 0)

    /** Creates implClass, which must be registered for clazz. */
    fun <T : ICMObj> createInstance(clazz: Class<T>, implClass: Class<out T>): T =
        create(clazz, requireMap(clazz).classes.indexOf(implClass))

    /** True when clazz has an implementation registered here. */
    internal fun hasInterface(clazz: Class<*>): Boolean = mCMFactoryInterfaceMap.containsKey(clazz)

    @Suppress("UNCHECKED_CAST")
    private fun <T : ICMObj> create(clazz: Class<T>, index: Int): T {
        val map = requireMap(clazz)
        val implClass = map.classes.getOrNull(index)
            ?: throw IllegalArgumentException("no implementation of ${clazz.name}")
        if (!ICMMgr::class.java.isAssignableFrom(implClass)) {
            return implClass.getDeclaredConstructor().newInstance() as T
        }
        synchronized(map) {
            return (map.instances[index] ?: (implClass.getDeclaredConstructor().newInstance() as ICMObj)
                .also { map.instances[index] = it }) as T
        }
    }

    private fun requireMap(clazz: Class<*>): CMFactoryImplementMap =
        mCMFactoryInterfaceMap[clazz] ?: throw IllegalArgumentException("${clazz.name} is not registered")
}
