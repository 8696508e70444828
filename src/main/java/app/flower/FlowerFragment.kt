/*
 * Hosts two tabs that swap a FlowerListFragment or a PictureListFragment into one container
 * through the child fragment manager, and enlarges the label of the selected tab. A settings
 * button flips the saved font level between small and mid and posts a change event;
 * onFontSizeChanged then reapplies the tab sizes using FontManager's scale. tabIndex is the state
 * shared by these paths: each tab handler sets it before calling applyTextSizes, which reads it.
 */
package app.flower

import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import cm.lib.utils.Bus
import cm.lib.utils.setOnceClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.flower.R

import app.flower.binding.FlowerFragmentBinding
import app.flower.permission.FragmentUtils
import app.font.FontLevel
import app.font.FontManager
import app.recycler.BaseBindingFragment

@Route(path = "/flower/FlowerFragment")
class FlowerFragment : BaseBindingFragment<FlowerFragmentBinding>() {
    override fun onFontSizeChanged() {
        Log.i("xxx", "flower:fontSizeChange")
        applyTextSizes()
    }

    override fun initView() {
        setupClickListeners()
    }

    /**
     * 0 selects the first tab and 1 the second; applyTextSizes treats any value other than 0 as
     * the second tab.
     */
    var tabIndex: Int = 0
    /**
     * Each tab fragment is created on first selection and then kept, so switching back to a tab
     * reuses its instance.
     */
    var firstTab: FlowerListFragment? = null
    var secondTab: PictureListFragment? = null

    private fun setupClickListeners() {
        binding.apply {
            ivSetting.setOnClickListener {
                onFontButtonClick(this, it)
            }
            first.setOnceClickListener {
                tabIndex = 0
                applyTextSizes()
                if (firstTab == null) {
                    firstTab = FlowerListFragment()
                }
                replaceFragment(firstTab)
            }
            second.setOnceClickListener {
                tabIndex = 1
                applyTextSizes()
                if (secondTab == null) {
                    secondTab = PictureListFragment()
                }
                replaceFragment(secondTab)
            }
            // Shows the first tab at setup; this always creates a new instance, replacing any
            // earlier firstTab.
            firstTab = FlowerListFragment()
            replaceFragment(firstTab)
        }
    }

    private fun onFontButtonClick(viewBinding: FlowerFragmentBinding, view: View?) {
        val level = FontManager.getSavedLevel()
        // Acts as a toggle: a saved small level switches to mid, and any other level switches to
        // small, with the icon changing to match.
        if (level == FontLevel.FONT_LEVEL_SMALL.label) {
            viewBinding.ivSetting.setImageResource(R.drawable.flower_but_zihao_xiao)
            FontManager.saveLevel(FontLevel.FONT_LEVEL_MID)
        } else {
            viewBinding.ivSetting.setImageResource(R.drawable.flower_but_zihao)
            FontManager.saveLevel(FontLevel.FONT_LEVEL_SMALL)
        }
        // 发布广播通知字体大小发生变化
        Bus.postEvent("event_change_font_size")
    }

    private fun applyTextSizes() {
        if (tabIndex == 0) {
            // The selected label is 22 dp and the other 18 dp, both multiplied by the scale; at a
            // scale of 1.5 that gives 33 and 27.
            binding.first.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f * FontManager.getScale())
            binding.second.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f * FontManager.getScale())
        } else {
            binding.first.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f * FontManager.getScale())
            binding.second.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f * FontManager.getScale())
        }
    }

    private fun replaceFragment(fragment: Fragment?) {
        // A null fragment is ignored, so the container keeps whatever it already shows.
        if (fragment != null)
            FragmentUtils.replaceFragment(childFragmentManager, fragment, R.id.container_learning, false)
    }


    override fun inflateBinding(inflater: LayoutInflater): FlowerFragmentBinding {
        return FlowerFragmentBinding.inflate(inflater)
    }
}
