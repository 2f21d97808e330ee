/*
 * Mavericks view model for the PIN code setup flow: on creation it stores whether biometrics are
 * available, then saves the PIN, the biometric choice, the notification choice and an in-progress
 * screen marker through injected use cases. Turning notifications on runs a chain: get the push
 * token, register it, store the choice, enable default notification types, then call the caller's
 * callback. An error in that chain becomes a dialog case, except ForceLogOut, which goes to the
 * shared unauthorized observer. The screen reads dialog content, the biometric result and the
 * save-PIN flag from State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreBiometricState
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StorePinCode
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

import kotlinx.coroutines.launch

import timber.log.Timber

class SetUpPinCodeViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    internal val registerDeviceToken: RegisterDeviceToken,
    private val biometricManager: BiometricManager,
    internal val notificationSetEnable: NotificationSetEnable,
    private val getCurrentPushToken: GetCurrentPushToken,
    private val storePinCode: StorePinCode,
    internal val storeNotificationState: StoreNotificationState,
    internal val storeBiometricState: StoreBiometricState,
    private val storeWipScreen: StoreWipScreen,
    private val dispatcher: AppDispatchers,
    internal val unauthorizedObserver: UnauthorizedObserver,
) : MvxViewModel<SetUpPinCodeViewModel.State>(initialState) {

    /**
     * Lets Hilt inject every dependency while the initial state is passed in separately.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SetUpPinCodeViewModel, State>

    init {
        /**
         * Biometric availability is read only once here; nothing in this class updates it later.
         */
        setState {
            copy(
                canUseBiometric = biometricManager.canAuthenticate
            )
        }
    }

    fun setWipScreen(screen: WipScreen) {
        // Runs without waiting for the result, and the outcome is not written to state, so the
        // screen gets no signal that saving finished.
        viewModelScope.launch {
            storeWipScreen(screen)
        }
    }

    fun storeCode(code: String) {
        viewModelScope.launch {
            // The raw string is wrapped as a PinCode before it is stored; a failure is not
            // reported to state.
            storePinCode(PinCode.fromPinCode(code))
        }
    }

    fun storeBiometric(state: String) {
        withState {
            // execute sets storeBiometricAsync to Loading and runs the block on the io dispatcher.
            // It then sets Success holding the returned Boolean, or Fail if the block throws. A
            // false return still ends as Success(false) and only skips the log.
            suspend {
                (storeBiometricState(state)
                    .also { isSuccess ->
                        if (isSuccess) {
                            Timber.d("storeBiometric Success")
                        }
                    })
            }.execute(dispatcher = dispatcher.io) { copy(storeBiometricAsync = it) }
        }
    }

    fun storeNotification(state: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // With no push token the coroutine ends quietly, so neither onSuccess nor any dialog
            // happens.
            val currentPushToken = getCurrentPushToken() ?: return@launch
            handleResult(
                callUseCase = { registerDeviceToken(currentPushToken) },
                success = {
                    if (storeNotificationState(state)) {
                        // 通知設定デフォルト値を設定する
                        enableNotificationSet(onSuccess)
                        // enableNotificationSet only launches its work, so this line can log
                        // before the defaults are saved. If storeNotificationState returns false,
                        // onSuccess is never called.
                        Timber.d("storeNotification Success")
                    }
                },
                error = {
                    val dialogContent = findErrorMessage(it)
                    if (dialogContent == DialogContentCase.ForceLogOut) {
                        // A forced logout is handed to the observer rather than shown as a dialog
                        // on this screen.
                        unauthorizedObserver.post()
                    } else {
                        setState { copy(dialogContent = dialogContent) }
                    }
                }
            )
        }
    }

    internal fun enableNotificationSet(onSuccess: () -> Unit) {
        // All four notification types start enabled; onSuccess runs only after this update
        // succeeds.
        val notificationSettings = mapOf(
            NotificationSettingsType.CreditCardPayment to true,
            NotificationSettingsType.LargeExpense to true,
            NotificationSettingsType.Salary to true,
            NotificationSettingsType.LargeIncome to true
        )
        viewModelScope.launch {
            handleResult(
                callUseCase = { notificationSetEnable(NotificationSetEnable.Param(notificationSettings)) },
                success = {
                    onSuccess()
                },
                error = {
                    val dialogContent = findErrorMessage(it)
                    if (dialogContent == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                    } else {
                        setState { copy(dialogContent = dialogContent) }
                    }
                }
            )
        }
    }

    fun setShouldSavePinCode(shouldSavePinCode: Boolean) {
        // The flag is only held in state for the screen to read; nothing in this class acts on it.
        setState { copy(shouldSavePinCode = shouldSavePinCode) }
    }

    fun setDialogContent(dialogContent: DialogContentCase) {
        setState { copy(dialogContent = dialogContent) }
    }

    fun clearDialogContent() {
        // A null dialogContent means no dialog is shown.
        setState { copy(dialogContent = null) }
    }

    /**
     * Every field has a default, so the view model can start from an empty State before init fills
     * in canUseBiometric.
     */
    data class State(
        val canUseBiometric: Boolean = false,
        val storeBiometricAsync: Async<Boolean> = Uninitialized,
        val dialogContent: DialogContentCase? = null,
        val shouldSavePinCode: Boolean = false
    ) : MvxStateNoArgs()

    /**
     * The companion lets Mavericks build this view model through the Hilt factory, which is looked
     * up by this class.
     */
    companion object :
        MavericksViewModelFactory<SetUpPinCodeViewModel, State> by HiltMvxViewModelFactory<SetUpPinCodeViewModel, State, StateArgs>(
            SetUpPinCodeViewModel::class.java
        )
}
