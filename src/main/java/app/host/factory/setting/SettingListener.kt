package app.host.factory.setting

/**
 * Receives notifications about settings changes from [SettingManager].
 */
interface SettingListener {
    /**
     * Empty defaults let a listener override only the events it handles.
     */
    fun onPersonalizedChanged(isOpen: Boolean) {}

    fun onLogoutResult(isSuccess: Boolean) {}

    fun onFeedbackResult(isSuccess: Boolean) {}
}
