/*
 * Holds the state of a notification settings screen and keeps four toggle flags in line with the
 * server through notification use cases. Toggle changes go through enableNotificationSet, which
 * calls the enable use case and then writes the sent values, or their inverse on failure, into the
 * flags via enableNotificationState. syncNotificationData empties the notification list and then
 * fills it from the data use case. storeNotification registers the push token and may then switch
 * all four types on. Every failure path maps the error with findErrorMessage: ForceLogOut is
 * posted to the unauthorized observer, and any other case becomes the dialog content.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.NotificationData
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationResponseData
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built through the assisted Factory below, which supplies the initial State; the other arguments
 * are injected use cases and the logout observer.
 */
class NotificationSetViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getCurrentPushToken: GetCurrentPushToken,
    private val registerDeviceToken: RegisterDeviceToken,
    private val notificationSetEnable: NotificationSetEnable,
    private val notificationData: NotificationData,
    private val storeNotificationState: StoreNotificationState,
    private val unauthorizedObserver: UnauthorizedObserver,
) : MvxViewModel<NotificationSetViewModel.State>(initialState) {

    /**
     * Immutable screen state; each setter replaces it with a copy through setState, so every field
     * change is its own state update.
     */
    data class State(
        val password: String = "",
        val newPassWord: String = "",
        val deviceTokenAsync: Async<Boolean> = Uninitialized,
        val notificationSetAsync: Async<Boolean> = Uninitialized,
        val notificationSyncAsync: Async<Boolean> = Uninitialized,
        val storeNotificationAsync: Async<Boolean> = Uninitialized,
        val notificationResponseDataList: List<NotificationResponseData>? = null,
        val isUpdated: Boolean = false,
        val salary: Boolean = false,
        val credit: Boolean = false,
        val three: Boolean = false,
        val lessThree: Boolean = false,
        val dialogContent: DialogContentCase? = null,
    ) : MvxStateNoArgs() {

        /**
         * True only when both password fields are non-empty, so a fresh State with the "" defaults
         * is not valid.
         */
        fun isFormValid() = password.isNotEmpty()
                && newPassWord.isNotEmpty()
    }

    fun setNotificationList(list: List<NotificationResponseData>) =
        setState { copy(notificationResponseDataList = list) }

    fun setIsUpdate(isUpdated:Boolean) =
        setState { copy(isUpdated = isUpdated) }

    /**
     * These toggle setters only change local state and call no use case; enableNotificationSet is
     * the path that sends a change to the server.
     */
    fun salaryChanged(isEnable: Boolean) {
        setState { copy(salary = isEnable) }
    }

    fun creditChanged(isEnable: Boolean) {
        setState { copy(credit = isEnable) }
    }

    fun threeChanged(isEnable: Boolean) {
        setState { copy(three = isEnable) }
    }

    fun lessThreeChanged(isEnable: Boolean) {
        setState { copy(lessThree = isEnable) }
    }

    /**
     * Wraps one type and value in a one-entry map so a single toggle runs the same request and
     * rollback logic as a batch.
     */
    fun enableNotificationSet(type: NotificationSettingsType, isEnabled: Boolean) {
        val raw = mapOf(type to isEnabled)
        enableNotificationSet(raw)
    }


    /**
     * Launches the request in viewModelScope, so the caller returns at once. isUpdated becomes
     * true on both success and failure. On failure each value is flipped before it is written, so
     * {Salary to true} failing leaves salary false.
     */
    fun enableNotificationSet(settings: Map<NotificationSettingsType, Boolean>) {
        viewModelScope.launch {
            handleResult(
                callUseCase = {
                    notificationSetEnable(NotificationSetEnable.Param(settings))
                }, success = {
                    setIsUpdate(true)
                    enableNotificationState(settings)
                }, error = {
                    setIsUpdate(true)
                    val invertedRaw = settings.mapValues { !it.value } // reverse toggle
                    enableNotificationState(invertedRaw)
                    val dialogCase = findErrorMessage(it)
                    if (dialogCase == DialogContentCase.ForceLogOut) {
                        // A ForceLogOut error goes to the observer and returns early, so no dialog
                        // is set in that case.
                        unauthorizedObserver.post()
                        return@handleResult
                    }
                    setState { copy(dialogContent = dialogCase) }
                }
            )
        }
    }


    /**
     * Maps each type to its flag: LargeIncome to lessThree, LargeExpense to three, Salary to
     * salary and CreditCardPayment to credit; any other type is ignored. Each entry makes its own
     * setState call, so a four-entry map produces four updates.
     */
    fun enableNotificationState(settings: Map<NotificationSettingsType, Boolean>) {
        for ((tenant, enabled) in settings) {
            when (tenant) {
                NotificationSettingsType.LargeIncome -> setState { copy(lessThree = enabled) }
                NotificationSettingsType.LargeExpense -> setState { copy(three = enabled) }
                NotificationSettingsType.Salary -> setState { copy(salary = enabled) }
                NotificationSettingsType.CreditCardPayment -> setState { copy(credit = enabled) }
                else -> {}
            }
        }
    }

    fun syncNotificationData() {

        // The list is emptied before the request starts, so it holds no earlier items while the
        // request runs and stays empty if the request fails.
        clearNotificationData()
        viewModelScope.launch {
            // On success isUpdated becomes true and the list is replaced by the returned data; on
            // failure isUpdated is left as it was.
            handleResult(
                callUseCase = {
                    notificationData()
                }, success = {
                    setIsUpdate(true)
                    setNotificationList(it.data)
                }, error = {
                    val dialogCase = findErrorMessage(it)
                    if (dialogCase == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                        return@handleResult
                    }
                    setState {
                        copy(
                            dialogContent = findErrorMessage(it)
                        )
                    }
                }

            )
        }
    }

    /**
     * Registers the current push token. After that succeeds, all four types are enabled only if
     * storeNotificationState(state) returns true, which starts a second request through
     * enableNotificationSet.
     */
    fun storeNotification(state: String) {
        viewModelScope.launch {
            // Without a current token the coroutine ends here, with no registration and no dialog.
            val token = getCurrentPushToken() ?: return@launch
            handleResult(
                callUseCase = { registerDeviceToken(token) },
                success = {
                    if (storeNotificationState(state)) {
                        enableNotificationSets()
                        Timber.d("storeNotification Success")
                    }
                },
                error = {
                    val dialogCase = findErrorMessage(it)
                    if (dialogCase == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                        return@handleResult
                    }
                    setState { copy(dialogContent = dialogCase) }
                }
            )
        }
    }

    fun clearNotificationData() {
        setNotificationList(emptyList())
    }

    /**
     * Sends all four types as true in one request; if it fails, the inversion in
     * enableNotificationSet writes all four flags as false.
     */
    fun enableNotificationSets() {
        enableNotificationSet(
            mapOf(
                NotificationSettingsType.CreditCardPayment to true,
                NotificationSettingsType.LargeExpense to true,
                NotificationSettingsType.Salary to true,
                NotificationSettingsType.LargeIncome to true
            )
        )
    }

    fun setDialogContent(dialogContent: DialogContentCase) {
        setState { copy(dialogContent = dialogContent) }
    }

    /**
     * Setting the field to null removes the dialog, so a later error can set a new one.
     */
    fun clearDialogContent() {
        setState { copy(dialogContent = null) }
    }

    /**
     * Mavericks factory for this view model; creation is delegated to HiltMvxViewModelFactory,
     * which is given this class.
     */
    companion object : MavericksViewModelFactory<NotificationSetViewModel, State> by
    HiltMvxViewModelFactory<NotificationSetViewModel, State, StateArgs>(NotificationSetViewModel::class.java)

    /**
     * Assisted factory that takes the initial State while Hilt provides the remaining constructor
     * arguments.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<NotificationSetViewModel, State>
}
