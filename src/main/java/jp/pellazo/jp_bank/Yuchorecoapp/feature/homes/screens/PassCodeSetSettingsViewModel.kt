/*
 * Converts a typed code string into a PinCode and saves it through the injected StorePinCode, and
 * runs a biometric prompt through BiometricManager, handing each outcome to the caller's
 * callbacks. Hilt builds the view model by assisted injection, supplying the initial State through
 * Factory, while the companion object lets Mavericks create it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.fragment.app.FragmentActivity

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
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
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StorePinCode
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode

import kotlinx.coroutines.launch

public class PassCodeSetSettingsViewModel @AssistedInject constructor(
    @Assisted
    initialState: State,
    private val biometricManager: BiometricManager,
    public val storePinCode: StorePinCode
) : MvxViewModel<PassCodeSetSettingsViewModel.State>(initialState) {
    /**
     * Saving runs in a coroutine on viewModelScope, so this returns before the PIN is stored and
     * reports neither success nor failure to the caller.
     */
    public fun storeCode(code: String) {
        viewModelScope.launch {
            val pinCode = PinCode.fromPinCode(code)
            storePinCode(pinCode)
        }
    }

    public fun authenticate(
        activity: FragmentActivity,
        onError: () -> Unit,
        onSuccess: () -> Unit,
        onCancel: () -> Unit
    ) {
        // The prompt uses fixed title and cancel-button text; each outcome is forwarded directly
        // to the matching callback without changing view-model state.
        val promptInfo = BiometricPromptInfo(title = "指紋で確認してください", negativeButtonText = "キャンセル")
        biometricManager.authenticate(
            from = activity,
            onError = onError,
            onSuccess = onSuccess,
            promptInfo = promptInfo,
            onCancel = onCancel)
    }

    public data class State(
        public val number: Int = 0
    ) : MvxStateNoArgs()

    @AssistedFactory
    public interface Factory : AssistedViewModelFactory<PassCodeSetSettingsViewModel, State>

    /**
     * Delegates Mavericks view-model creation for this class to HiltMvxViewModelFactory.
     */
    public companion object :
        MavericksViewModelFactory<PassCodeSetSettingsViewModel,
        State> by HiltMvxViewModelFactory<PassCodeSetSettingsViewModel, State, StateArgs>(
            PassCodeSetSettingsViewModel::class.java)

}
