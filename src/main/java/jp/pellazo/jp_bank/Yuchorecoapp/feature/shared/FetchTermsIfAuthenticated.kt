/*
 * Fetches confirmed terms of service only when awaitIsAuthenticated reports an authenticated
 * session.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal suspend fun SessionViewModel.fetchTermsIfAuthenticated() {
    val isAuthenticated = awaitIsAuthenticated()
    if (isAuthenticated) {
        fetchConfirmedTermsOfService()
    }
}
