/*
 * A function object that returns the activity's default ViewModel factory, read again on each
 * call, for use as a factory producer.
 */
package app.lifecycle.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
