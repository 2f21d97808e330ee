package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * A Chrome tab return only clears the flag and skips the lock, so coming back from that tab does
 * not lock the app.
 */
internal suspend fun SessionViewModel.checkLockOnResume() {
    val isAuthenticated = awaitIsAuthenticated()
    val state = awaitState()
    when {
        state.isShowingChromeTab -> {
            // Reset chrome tab state
            setShowingChromeTab(false)
        }
        // Locking is held back while MT authentication is ongoing so that flow is not interrupted.
        isAuthenticated && !state.isMtAuthenticationOnGoing -> {
            // Show lock screen when authenticated and no MT authentication is ongoing
            setShowLockScreen(true)
        }
    }
}
