/*
 * Gives an activity a lazily created ViewModel kept in the activity's ViewModelStore, so it is
 * built on first access and then reused.
 */
package app.lifecycle.ext

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * 创建VM的工具方法，VM通过ViewModelStores来管理它的生命周期。
 */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
	noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {

	// Without a factory producer, the activity's default factory is used.
	val factoryPromise = factoryProducer ?: ViewModelFactoryGetter(this)

	return ViewModelLazy(VM::class, ViewModelStoreGetter(this), factoryPromise)
}
