package app.host.factory.level

/**
 * Listens for font level changes.
 */
interface LevelListener {
    /**
     * Takes no argument. LevelObserver calls it only after the new level is saved.
     */
    fun onChanged()
}
