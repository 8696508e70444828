package app.tabs

import app.config.SceneConfigApi
import app.host.factory.AppFactory

object TabManager {

    fun createProvider(): TabProvider {
        return ListTabProvider(getPages())
    }

    fun isSingleTab(): Boolean {
        return false;
    }

    /**
     * Returns -1 when the tab is absent, including before getPages has run.
     */
    fun indexOfTab(tab: TabType): Int {
        selectedTabs.forEachIndexed { index, i ->
            if (tab == i) {
                return index
            }
        }
        return -1
    }

    /**
     * Replaced on every getPages call, which createProvider triggers.
     */
    var selectedTabs: List<TabType> = mutableListOf()
        private set

    @JvmName("getPageBeans1")
    fun getPages(): List<TabType> {
        val list = mutableListOf<TabType>()
        val coreMgr = AppFactory.sInstance.createInstance(SceneConfigApi::class.java)
        coreMgr.getTabNames().forEach {
            try {
                // An unknown name makes valueOf throw; it is printed and skipped, not fatal.
                val tab = TabType.valueOf(it)
                // A fragment is built only to check the route resolves; tabs returning null are
                // dropped. Duplicate names are kept twice.
                TabFactory.createTabFragment(tab) ?: return@forEach
                list.add(tab)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        selectedTabs = list
        return list
    }
}
