/*
 * Holds a Mavericks view model whose one action shows a biometric prompt through the injected
 * BiometricManager and reports success to the caller. Hilt builds it through the assisted Factory,
 * passing in the initial State, and the companion hands creation to HiltMvxViewModelFactory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.fragment.app.FragmentActivity

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricPromptInfo
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory

class VerifyPassCodeViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val biometricManager: BiometricManager
) : MvxViewModel<VerifyPassCodeViewModel.State>(initialState) {

    /**
     * Shows the prompt on the given activity with a fixed Japanese title and cancel-button text.
     * Only onSuccess is forwarded, so error and cancel outcomes reach no caller.
     */
    fun authenticate(activity: FragmentActivity, onSuccess: () -> Unit) {

        biometricManager.authenticate(
            from = activity,
            onError = {
            },
            onSuccess = onSuccess,
            promptInfo = BiometricPromptInfo(
                title = "指紋で確認してください",
                negativeButtonText = "キャンセル"
            ),
            onCancel = {
            },
        )

    }

    /**
     * Carries one Int that defaults to 0. Because it extends MvxStateNoArgs, it can be created
     * with no arguments.
     */
    data class State(
        val number: Int = 0
    ) : MvxStateNoArgs() {}

    companion object : MavericksViewModelFactory<VerifyPassCodeViewModel, State> by HiltMvxViewModelFactory<VerifyPassCodeViewModel, State, StateArgs>(VerifyPassCodeViewModel::class.java)

    /**
     * Hilt implements this to build the view model from the assisted initial State plus the
     * injected BiometricManager.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<VerifyPassCodeViewModel, State>
}
