/*
 * Holds one app-wide unauthorized flag in a StateFlow: post sets it, clear resets it, and
 * takeFirst suspends until it is true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

@Singleton
class UnauthorizedObserver @Inject constructor() {
    /**
     * StateFlow replays its current value, so takeFirst runs at once if the flag is already set.
     */
    private val unauthorized = MutableStateFlow(false)

    fun post() {
        unauthorized.update { true }
    }

    fun clear() {
        unauthorized.update { false }
    }

    // Waits until the flag is set, then runs the action
    suspend fun takeFirst(action: suspend () -> Unit) =
        if (unauthorized.firstOrNull { it } == true) action() else Unit
}
