/*
 * Startup module whose setup logs a message and then passes the application to CoreInitializer.
 */
package app.startup

import android.app.Application
import android.util.Log
import app.core.CoreInitializer
import app.tabs.AppModule

class AppInitializer : AppModule() {
    override fun setup(application: Application) {
        Log.i("xx", "onApplicationCreate")
        CoreInitializer.init(application)

    }
}
