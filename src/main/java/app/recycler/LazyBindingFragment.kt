/*
 * Fragment base that calls loadData() only on the first onResume. isLoaded skips later resumes,
 * and setting it back to false makes the next resume load again.
 */
package app.recycler

import androidx.viewbinding.ViewBinding

abstract class LazyBindingFragment<B : ViewBinding> : BaseBindingFragment<B>() {
    var isLoaded = false

    override fun initView() {}

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            loadData()
        }
    }

    /**
     * 懒加载数据方法
     */
    abstract fun loadData()
}
