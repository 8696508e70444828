/*
 * Base fragment that inflates its binding in onCreateView and returns the binding's root. In
 * onViewCreated it runs initView() and then calls onFontSizeChanged() once right away, and again
 * on each font-size bus event.
 */
package app.recycler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cm.lib.utils.Bus
import com.model.base.view.StateView

abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B
    val viewBinding get() = binding

    /**
     * requireContext() throws if the first access comes while the fragment is not attached.
     */
    val stateView: StateView by lazy {
        StateView(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is replaced each time the view is created, so it always refers to the
        // current view's widgets.
        binding = inflateBinding(inflater)
        return viewBinding.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater): B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The registration is given viewLifecycleOwner, not the fragment, as its owner.
        Bus.registerEventType(viewLifecycleOwner, "event_change_font_size") {
            onFontSizeChanged()
        }
        onFontSizeChanged()
    }

    open fun onFontSizeChanged(){

    }

    /**
     * 初始化View
     */
    abstract fun initView()
}
