/*
 * Builds a new observable Boolean state starting at false on each call, matching
 * VisibleStateFactoryA.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object VisibleStateFactoryB : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        val init = false
        return mutableStateOf(init)
    }
}
