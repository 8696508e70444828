/*
 * Process-wide flags kept only in memory on one instance created with the class. They start as
 * cold start, no hot start and ad not shown.
 */
package i.q.a.i

/**
 * Flags of the current app run: cold/hot start and whether the main ad was shown in this run.
 */
class AppSettings private constructor() {
    private var coldStart = true
    private var hotStart = false
    private var adShown = false

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }

    fun setColdStart(coldStart: Boolean) {
        this.coldStart = coldStart
    }

    fun setHotStart(hotStart: Boolean) {
        this.hotStart = hotStart
    }

    /**
     * False until setAdShown(true) is called in this process.
     */
    fun isAdShown(): Boolean = adShown

    fun setAdShown(adShown: Boolean) {
        this.adShown = adShown
    }
}
