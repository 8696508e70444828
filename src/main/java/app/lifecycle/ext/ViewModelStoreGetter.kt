/*
 * A function object that returns the activity's ViewModelStore each time it is invoked.
 */
package app.lifecycle.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
