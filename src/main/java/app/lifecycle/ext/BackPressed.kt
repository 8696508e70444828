package app.lifecycle.ext

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * 注册监听返回键 [OnBackPressedCallback]。
 *
 * Register the Back Press [onBackPressed] which will be called when the back button is pressed.
 * If the [owner] exists, then this Back Press will be added with the provided Lifecycle owner.
 *
 * @param owner LifecycleOwner
 *
 * @see OnBackPressedDispatcher.addCallback
 */
fun OnBackPressedDispatcher.addBackPressedCallback(
	owner: LifecycleOwner? = null,
	enabled: Boolean = true,
	onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {

	val callback = object : OnBackPressedCallback(enabled) {

		override fun handleOnBackPressed() {
			onBackPressed()
		}
	}

	// With an owner, the dispatcher ties the callback to that lifecycle and removes it on destroy;
	// without one, it stays registered until removed by hand.
	if (owner != null) addCallback(owner, callback)
	else addCallback(callback)

	// Returned so the caller can later toggle isEnabled or call remove().
	return callback
}
