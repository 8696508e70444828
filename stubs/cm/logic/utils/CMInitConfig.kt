// Stands in for the maker's SDK class cm.logic.utils.CMInitConfig (the app's SDK init settings).
package cm.logic.utils

data class CMInitConfig(
    val isDebug: Boolean,
    val host: String,
    val secret: String,
    val channel: String,
    val campaign: String,
    val product: String,
    val isTest: Boolean
)
