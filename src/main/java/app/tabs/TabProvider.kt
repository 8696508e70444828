/*
 * Contract the tab host uses to ask for the tab count and, per index, a tab view and page
 * fragment.
 */
package app.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import com.weather.host.app.view.MainTabView

interface TabProvider {
    fun getTabCount(): Int
    fun createTabView(context: Context, index: Int): MainTabView
    fun createTabFragment(index: Int): Fragment
}
