/*
 * Base activity that inflates its view binding in onCreate, sets the binding's root as content and
 * then runs init(). It calls onFontSizeChanged() once right away, and again on each
 * "event_change_font_size" bus event.
 */
package app.recycler

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.Bus
import com.model.base.view.StateView

abstract class BaseBindingActivity<B : ViewBinding> : CMBaseActivity() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B;
    val viewBinding get() = binding
    /**
     * Created on first access, with this activity as its context.
     */
    val stateView: StateView by lazy {
        StateView(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
        Bus.registerEventType(this, "event_change_font_size") {
            onFontSizeChanged()
        }
        onFontSizeChanged()
    }

    open fun onFontSizeChanged() {

    }

    abstract fun inflateBinding(inflater: LayoutInflater): B

    open fun init() {

    }

}
