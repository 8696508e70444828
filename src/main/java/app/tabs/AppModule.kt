/*
 * Base for modules: setup is required, while init defaults to doing nothing.
 */
package app.tabs

import android.app.Application

abstract class AppModule {
    abstract fun setup(app: Application)
    open fun init(application: Application) {

    }
}
