/*
 * Decides which tabs the app shows from the tab names in SceneConfigApi, and remembers the result
 * in selectedTabs for index lookups.
 */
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
     * selectedTabs stays empty until getPages has run, directly or through createProvider, so
     * before then every lookup returns -1.
     */
    fun indexOfTab(tab: TabType): Int {
        selectedTabs.forEachIndexed { index, selectedTab ->
            if (tab == selectedTab) {
                return index
            }
        }
        return -1
    }

    var selectedTabs: List<TabType> = mutableListOf()
        private set

    fun getPages(): List<TabType> {
        val list = mutableListOf<TabType>()
        val sceneConfig = AppFactory.sInstance.createInstance(SceneConfigApi::class.java)
        sceneConfig.getTabNames().forEach {
            // A name that is not a TabType constant makes valueOf throw. The exception is printed
            // and that name skipped, so the other tabs still load.
            try {
                val tab = TabType.valueOf(it)
                // A fragment is built only to check that the route resolves, then discarded. Tabs
                // without one are left out.
                TabFactory.createTabFragment(tab) ?: return@forEach
                list.add(tab)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each call replaces selectedTabs entirely.
        selectedTabs = list
        return list
    }
}
