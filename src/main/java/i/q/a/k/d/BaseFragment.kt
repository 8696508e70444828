/*
 * Subclasses give only a layout id. The view is inflated detached because the fragment manager
 * adds it to the container, and ButterKnife bindings last from onCreateView to onDestroyView.
 */
package i.q.a.k.d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * Inflates getLayoutId() and binds the subclass's @BindView fields.
 */
abstract class BaseFragment : Fragment() {
    private var unbinder: Unbinder? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding clears the bound view fields, so the fragment keeps no reference to a
        // destroyed view.
        unbinder?.unbind()
        unbinder = null
    }
}
