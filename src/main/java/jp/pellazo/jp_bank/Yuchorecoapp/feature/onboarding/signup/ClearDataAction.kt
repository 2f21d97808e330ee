/*
 * Starts a fresh prohibited-domain check: it flags clear data on the view model, asks it to load
 * prohibited domains, then reports disabled as true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import androidx.compose.runtime.State

import timber.log.Timber

internal fun clearDataAndLoadProhibitedDomain(
    signUpViewModel: SignUpViewModel,
    loadIsDisabled: (Boolean) -> Unit,
    email: State<String>,
) {
    Timber.d("[JPB_PH1_ST-433] email: " + email.value)
    signUpViewModel.setClearData(true)
    signUpViewModel.loadProhibitedDomain()
    loadIsDisabled(true)
}
