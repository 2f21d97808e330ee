package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.AddNotificationEntity
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.DeleteNotificationData
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetCurrentPushToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.GetNotifications
import jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications.RegisterDeviceToken
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Mavericks ViewModel for managing state and logic related to notifications in the application.
 * This ViewModel handles various notification-related operations such as
 * syncing user data, storing notifications, and managing notification settings.
 *
 * @property syncUser Use case for synchronizing user data.
 * @property registerDeviceToken Use case for registering device tokens for notifications.
 * @property dispatchers Application dispatchers for coroutine management.
 * @property getNotifications Use case for retrieving notifications.
 * @property storeNotificationState Use case for storing the notification state.
 * @property deleteNotificationData Use case for deleting notification data.
 * @property addNotificationEntity Use case for adding a notification entity.
 * @property notificationSetEnable Use case for enabling notification settings.
 * @property getCurrentPushToken Use case for retrieving the current push notification token.
 * @property unauthorizedObserver Observer for handling unauthorized access.
 */
class NotificationViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    internal val syncUser: SyncUser,
    internal val registerDeviceToken: RegisterDeviceToken,
    private val dispatchers: AppDispatchers,
    internal val getNotifications: GetNotifications,
    internal val storeNotificationState: StoreNotificationState,
    internal val deleteNotificationData: DeleteNotificationData,
    internal val addNotificationEntity: AddNotificationEntity,
    internal val notificationSetEnable: NotificationSetEnable,
    private val getCurrentPushToken: GetCurrentPushToken,
    internal val unauthorizedObserver: UnauthorizedObserver,
) : MvxViewModel<NotificationViewModel.State>(initialState) {
    /**
     * Syncs the user data via the [syncUser] use case.
     * If the sync fails, it handles the error by either posting an unauthorized observer
     * or updating the dialog content based on the error message.
     */
    fun fetchUser() {
        // Success needs no state change. On failure, a forced logout is routed to
        // unauthorizedObserver instead of being shown as a dialog.
        viewModelScope.launch {
            handleResult(
                    callUseCase = { syncUser.invoke() },
                    success = {},
                    error = { failure ->
                        val dcc = findErrorMessage(failure)
                        if (dcc == DialogContentCase.ForceLogOut) {
                            unauthorizedObserver.post()
                        } else {
                            setState { copy(dialogContent = dcc) }
                        }
                    }
                )
        }
    }

    /**
     * Passes the fixed value "enable" rather than a caller-supplied state. Unlike
     * storeNotification, it registers no push token first, and the result lands in
     * storeNotificationAsync for the UI to observe.
     */
    fun storeNotificationForSign() = withState {
        suspend {
            storeNotificationState.invoke("enable").also {
                if(it) {
                    Timber.d("storeNotification Success")
                }
            }
        }.execute { copy(storeNotificationAsync = it) }
    }

    /**
     * Stores the given notification state.
     *
     * If the current push token is not null, it registers the device token with the
     * [registerDeviceToken] use case. Upon successful registration, it sets the notification state using the
     * [storeNotificationState] use case.
     *
     * @param state The state of the notification settings.
     */
    fun storeNotification(state: String) {
        viewModelScope.launch {
            // When no push token is available the whole block is skipped: nothing is registered,
            // nothing is stored, and no dialog or error is raised.
            getCurrentPushToken.invoke()?.let { token ->
                handleResult(
                        callUseCase = { registerDeviceToken.invoke(token) },
                        success = {
                            if (storeNotificationState.invoke(state)) {
                                // Runs only when both the token registration succeeded and
                                // storeNotificationState returned true. If the store returns
                                // false, the settings are not sent and nothing is reported.
                                enableNotificationSet()
                                Timber.d("storeNotification Success")
                            }
                        },
                        error = { failure ->
                            val dcc = findErrorMessage(failure)
                            if (dcc == DialogContentCase.ForceLogOut) {
                                unauthorizedObserver.post()
                            } else {
                                setState { copy(dialogContent = dcc) }
                            }
                        }
                    )
            }
        }
    }

    internal fun setNotificationsData(notificationsData: List<NotificationMessage>) {
        setState { copy(notificationsData = notificationsData) }
    }

    internal fun clearNotificationsData() {
        // Sets an empty list rather than null, which keeps "loaded but empty" distinct from "not
        // loaded".
        setState { copy(notificationsData = ArrayList()) }
    }

    fun insertNotification(notification: NotificationMessage) = withState {
        // The insert runs on the io dispatcher. addNotificationsAsync holds its progress and
        // result, and the displayed notificationsData is not reloaded.
        suspend { addNotificationEntity.invoke(notification) }
            .execute(dispatcher = dispatchers.io) { copy(addNotificationsAsync = it) }
    }

    fun deleteNotificationDataFromId(notificationIds: List<String>) = withState {
        suspend {
            Timber.d("Got Log / deleteNotificationData: $it")
            // Reloads the list only when the delete reports success, so a failed delete leaves
            // notificationsData unchanged. getNotificationData starts its own execute, which
            // updates notificationsAsync separately from notificationsBoolAsync.
            deleteNotificationData.invoke(notificationIds).also { success ->
                if (success) getNotificationData()
            }
        }.execute(dispatcher = dispatchers.io) { copy(notificationsBoolAsync = it) }
    }

    fun getNotificationData() = withState {
        suspend {
            Timber.d("Got Log / getNotifications: $it")
            // collect suspends for as long as the returned flow keeps emitting. Every emission
            // replaces notificationsData, so notificationsAsync reaches Success only once the flow
            // completes.
            getNotifications
                .invoke()
                .collect { notificationMessageModelList ->
                    when {
                        // An empty emission is stored as an empty list, not null. The null default
                        // in State therefore means "not loaded yet", while an empty list means
                        // "loaded, nothing there".
                        notificationMessageModelList.isNotEmpty() -> setNotificationsData(
                            notificationMessageModelList
                        )

                        else -> clearNotificationsData()
                    }
                }
        }.execute(dispatcher = dispatchers.io) { copy(notificationsAsync = it) }
    }

    /**
     * Called after the notification state has been stored. Sends the settings for all
     * notification types to [notificationSetEnable].
     */
    internal fun enableNotificationSet() {
        // Every listed notification type is sent as false, whatever the user chose before. This
        // runs right after storeNotification succeeds.
        val data: Map<NotificationSettingsType, Boolean> = mapOf(
            NotificationSettingsType.CreditCardPayment to false,
            NotificationSettingsType.LargeExpense to false,
            NotificationSettingsType.Salary to false,
            NotificationSettingsType.LargeIncome to false
        )

        viewModelScope.launch {
            // Failure handling follows the same rule as the other calls: a ForceLogOut case goes
            // to unauthorizedObserver and no dialog is set; any other case becomes the dialog
            // content.
            handleResult(
                callUseCase = { notificationSetEnable.invoke(NotificationSetEnable.Param(data)) },
                success = {},
                error = { failure -> val dcc = findErrorMessage(failure)
                    if (dcc == DialogContentCase.ForceLogOut) {
                        unauthorizedObserver.post()
                    } else {
                        setState { copy(dialogContent = dcc) }
                    }
                }
            )
        }
    }

    fun setDialogContent(dialogContent: DialogContentCase) {
        setState { copy(dialogContent = dialogContent) }
    }

    fun clearDialogContent() {
        // Set to null once the dialog has been dismissed. A dialog is shown only while this value
        // is non-null.
        setState { copy(dialogContent = null) }
    }

    /**
     * Each Async field tracks one kind of call and starts as Uninitialized until that call first
     * runs. notificationsData stays null until the first load emits.
     */
    data class State(
        val storeNotificationAsync: Async<Boolean> = Uninitialized,
        val addNotificationsAsync: Async<Unit?> = Uninitialized,
        val notificationsAsync: Async<Unit> = Uninitialized,
        val notificationsBoolAsync: Async<Boolean> = Uninitialized,
        val notificationsData: List<NotificationMessage>? = null,
        val dialogContent: DialogContentCase? = null
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<NotificationViewModel, State>

    /**
     * Lets Mavericks create this ViewModel through the Hilt assisted Factory, supplying the
     * initial State.
     */
    companion object : MavericksViewModelFactory<NotificationViewModel, State> by HiltMvxViewModelFactory<NotificationViewModel, State, StateArgs>(NotificationViewModel::class.java)

}
