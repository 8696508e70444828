// Stand-in for the maker's SDK (cm.lib): routing, handed on to ARouter.
package cm.lib.utils

import androidx.fragment.app.Fragment
import cm.lib.CMLibFactory
import com.alibaba.android.arouter.launcher.ARouter

/** The fragment at path, or null when no route has that path. */
fun navigationFragment(path: String): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment

/**
 * Starts the activity at path from the current Application (nothing happens when no route has that
 * path); the app has no interceptors to run.
 */
fun navigationActivity(path: String) {
    ARouter.getInstance().build(path).greenChannel().navigation(CMLibFactory.getApplication())
}
