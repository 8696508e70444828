package app.common.core.base

/**
 * Holds one config value for the running process.
 */
object ConfigStore {
    var value: String = ""
        private set

    fun setValue(value: String) {
        this.value = value
    }
}
