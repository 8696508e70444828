/*
 * Stores the new font level through FontManager first, then calls onChanged on every listener, so
 * listeners run only after the level has been saved.
 */
package app.host.factory.level

import app.font.FontLevel
import app.font.FontManager
import cm.lib.core.im.CMObserver

/**
 * Default observer implementation for [LevelManager].
 */
class LevelObserver : CMObserver<LevelListener>(), LevelManager {
    override fun onLevelChanged(level: FontLevel) {
        FontManager.saveLevel(level)
        notifyListener { it.onChanged() }
    }
}
