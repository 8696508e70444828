package app.platform.core

import android.app.Application
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts routing: ARouter, then the route table that kapt generated for this module.
 */
object PlatformInit {
    private const val ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$weatherhost"

    fun init(application: Application) {
        ARouter.init(application)
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName(ROUTE_ROOT).getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
        for (group in groups.values) {
            ARouter.getInstance().addRouteGroup(group.getDeclaredConstructor().newInstance())
        }
    }
}
