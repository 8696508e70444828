/*
 * Maps each TabType to its page and to its bottom-bar view. createTabFragment resolves a route
 * path per type through navigationFragment, which may return null. TabManager uses that null to
 * drop a tab, and ListTabProvider substitutes a blank fragment for it. createTabView builds a
 * MainTabView from an unselected icon, a selected icon, a label and the two shared colors.
 */
package app.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import app.util.getStringRes
import cm.lib.utils.getResColor
import cm.lib.utils.navigationFragment
import com.weather.host.app.R
import com.weather.host.app.view.MainTabView

object TabFactory {
    /**
     * Both colors are resolved once, on first access to this object, and shared by every tab view.
     */
    private val normalColor = getResColor(R.color.color_tab_normal)
    private val selectedColor = getResColor(R.color.color_tab_select)

    @JvmStatic
    fun createTabView(context: Context, tabType: TabType): MainTabView {
        return buildTabView(context, tabType)
    }

    @JvmStatic
    fun createTabFragment(tabType: TabType): Fragment? {
        // The when covers every TabType with no else branch, so adding an enum constant will not
        // compile until a route is added here. Route strings must match the paths the target
        // fragments register, or the result can be null and the tab dropped.
        return when (tabType) {
            TabType.photo -> navigationFragment("/photo/PhotoFragment")
            TabType.joke -> navigationFragment("/joke/JokeFragment")
            TabType.weather -> navigationFragment("/weather/WeatherFragment")
            TabType.callshow -> navigationFragment("/callshow/CallShowFragment")
            TabType.sports -> navigationFragment("/sport/SportFragment")
            TabType.pedometer -> navigationFragment("/step/StepFragment")
            TabType.learning -> navigationFragment("/learning/LearningFragment")
            TabType.brain -> navigationFragment("/brain/BrainFragment")
            TabType.drink -> navigationFragment("/drink/DrinkFragment")
            TabType.idiom -> navigationFragment("/idiom/IdiomFragment")
            TabType.answer -> navigationFragment("/answer/AnswerFragment")
            TabType.cook -> navigationFragment("/cook/CookFragment")
            // 图像美化：跳转到图片编辑界面
            TabType.beautify -> navigationFragment("/photo/EditPhotoFragment")
            // 贴对联
            TabType.couplet -> navigationFragment("/couplet/CoupletContainerFragment")
            TabType.poetry -> navigationFragment("/poetry/PoetryHomeFragment")
            // 记账
            TabType.account -> navigationFragment("/account/KeepAccountMainFragment")
            // 用户中心（含设置入口）
            TabType.user_center -> navigationFragment("/app/UserCenterFragment")
            TabType.flower -> navigationFragment("/flower/FlowerFragment")
        }
    }

    private fun buildTabView(context: Context, tabType: TabType): MainTabView {
        // Only user_center, flower, drink and weather have their own icons and labels. Every other
        // type, for example cook, falls to else and gets the weather icons and the weather label.
        return when (tabType) {
            TabType.user_center -> MainTabView(
                context, R.drawable.ic_user_center_w, R.drawable.ic_user_center_x,
                getStringRes(R.string.tab_text_user_center), normalColor, selectedColor,
            )

            // TODO 排列顺序，缺资源的用icon_tianqi_w/icon_tianqi_x替代
            // TODO 语言
            TabType.flower -> MainTabView(
                context, R.drawable.ic_yanghua_w, R.drawable.ic_yanghua_x,
                getStringRes(R.string.tab_text_flower), normalColor, selectedColor,
            )
            TabType.drink -> MainTabView(
                context, R.drawable.drink_tab_ic_gray, R.drawable.drink_tab_ic_green,
                getStringRes(R.string.tab_text_drink), normalColor, selectedColor,
            )
            TabType.weather -> MainTabView(
                context, R.drawable.icon_tianqi_w, R.drawable.icon_tianqi_x,
                getStringRes(R.string.tab_text_weather), normalColor, selectedColor,
            )

            else -> MainTabView(
                context, R.drawable.icon_tianqi_w, R.drawable.icon_tianqi_x,
                getStringRes(R.string.tab_text_weather), normalColor, selectedColor,
            )
        }
    }
}
