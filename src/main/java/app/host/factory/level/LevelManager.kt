package app.host.factory.level

import app.font.FontLevel
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Handles font level updates and dispatches changes to observers.
 */
interface LevelManager : ICMMgr, ICMObserver<LevelListener> {
    /**
     * LevelObserver saves the level before notifying listeners.
     */
    fun onLevelChanged(fontLevel: FontLevel)
}
