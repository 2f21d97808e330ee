/*
 * Starts biometric authentication by passing an activity and a success callback to the injected
 * BiometricManager with a fixed prompt. Mavericks builds the view model through its companion
 * factory, and Dagger supplies the BiometricManager while the caller supplies the initial State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.fragment.app.FragmentActivity

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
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

class VerifyPinCodeSetViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val biometricManager: BiometricManager
) : MvxViewModel<VerifyPinCodeSetViewModel.State>(initialState) {

    fun authenticate(activity: FragmentActivity, onSuccess: () -> Unit) {
        // Only onSuccess reaches the manager as a real callback; the other two lambdas are empty,
        // so whatever they report is ignored.
        biometricManager.authenticate(
            activity,
            {},
            onSuccess,
            promptInfo = BiometricPromptInfo(
                "指紋で確認してください",
                "キャンセル"
            )
        ) {}
    }

    /**
     * Creation is delegated to a HiltMvxViewModelFactory built for this class.
     */
    companion object : MavericksViewModelFactory<VerifyPinCodeSetViewModel, State> by HiltMvxViewModelFactory<VerifyPinCodeSetViewModel, State, StateArgs>(
        VerifyPinCodeSetViewModel::class.java
    )

    /**
     * Dagger generates this factory's implementation.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<VerifyPinCodeSetViewModel, State>

    /**
     * getNewMailAsync stays Uninitialized because nothing here updates it.
     */
    data class State(
        val getNewMailAsync: Async<String> = Uninitialized
    ) : MvxStateNoArgs()
}
