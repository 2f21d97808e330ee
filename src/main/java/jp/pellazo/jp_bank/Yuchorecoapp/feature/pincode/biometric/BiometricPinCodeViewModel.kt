/*
 * Reports whether biometric authentication is available and starts a fingerprint prompt, handing
 * both jobs to the injected BiometricManager. Mavericks builds the view model through the
 * Hilt-backed factory in the companion object, and init then copies canAuthenticate into state.
 * The outcome of authenticate reaches the caller only through the callbacks it passes in; state is
 * not changed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.biometric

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

class BiometricPinCodeViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val biometricManager: BiometricManager
) : MvxViewModel<BiometricPinCodeViewModel.State>(initialState) {

    /**
     * canAuthenticate is read only once, at construction, so canUseBiometric holds that first
     * value from then on.
     */
    init {
        setState { copy(canUseBiometric = biometricManager.canAuthenticate) }
    }

    /**
     * Hilt's assisted injection supplies initialState, and PinCodeModule registers this factory
     * under this class.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<BiometricPinCodeViewModel, State>

    fun authenticate(
        activity: FragmentActivity,
        onError: () -> Unit,
        onSuccess: () -> Unit,
        onCancel: () -> Unit
    ) {
        /**
         * The caller's three callbacks are passed through unchanged, and the prompt's title and
         * negative button text are fixed here.
         */
        biometricManager.authenticate(activity, onError, onSuccess, promptInfo = BiometricPromptInfo(title = "指紋で確認してください", negativeButtonText = "キャンセル"), onCancel = onCancel, )
    }

    data class State(
        val canUseBiometric: Boolean = false,
        val codeAsync: Async<Boolean> = Uninitialized
    ) : MvxStateNoArgs()

    /**
     * Mavericks asks this companion for new instances, and it looks up the Hilt factory by this
     * class.
     */
    companion object : MavericksViewModelFactory<BiometricPinCodeViewModel, State> by HiltMvxViewModelFactory<BiometricPinCodeViewModel, State, StateArgs>(BiometricPinCodeViewModel::class.java)
}
