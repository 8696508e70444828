// Stands in for the maker's SDK interface cm.logic.core.init.in.IInitMgrListener (SDK-init-done callback).
package cm.logic.core.init.`in`

interface IInitMgrListener {
    fun onInitSdk()
}
