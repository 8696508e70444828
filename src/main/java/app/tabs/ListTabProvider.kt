/*
 * Serves tabs from a fixed list: the count is the list size, and each index picks a TabType handed
 * to TabFactory. An index outside the list throws.
 */
package app.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import app.blank.ParamFragment
import com.weather.host.app.view.MainTabView

class ListTabProvider(private val tabs: List<TabType>) : TabProvider {

    override fun getTabCount(): Int {
        return tabs.size
    }

    override fun createTabView(context: Context, index: Int): MainTabView {
        return TabFactory.createTabView(context, tabs[index])
    }

    override fun createTabFragment(index: Int): Fragment {
        // Falls back to an empty ParamFragment without arguments when no fragment resolves for the
        // tab.
        return TabFactory.createTabFragment(tabs[index]) ?: ParamFragment()
    }

}
