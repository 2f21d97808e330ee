/*
 * Each call returns a new observable MutableState of Boolean whose starting value is false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FalseStateFactory1 : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)

}
