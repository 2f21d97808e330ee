/*
 * Holds one immutable State that the screen observes. Every change goes through setState with a
 * reducer, including the reducers supplied by the neighbouring files through applyState. At
 * creation, three flows are collected for the life of viewModelScope: the stored user, the
 * combined accounts, transactions and categories, and the new-transactions event. The refresh
 * records and the last refresh time are loaded only once. One-shot work started by the screen uses
 * either viewModelScope.launch or Mavericks execute on the io dispatcher; execute records Loading,
 * Success or Fail through the named reducers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import android.content.Context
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
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.ConsumeNewTransactionsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetNewTransactionsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.maintenancemessage.GetMaintenanceMessage
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetLastSuccessRefreshTime
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreNotificationState
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreRemoteConfigMessageId
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.storeNotification as storeNotificationTask
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.storeRemoteConfigMaintenanceMessageId as storeMaintenanceMessageIdTask
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.TransactionListByPeriod
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The home tab's view model: the accounts grouped by type, the current period's transactions and
 * categories, the refresh state, the unread setting and the dialogs of the home screen. The
 * HomeViewModel*.kt files beside it hold its reducers and use-case steps.
 */
class HomeViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val syncUser: SyncUser,
    private val getUserFlow: GetUserFlowForPreference,
    private val getUserDataStore: GetUserForPreference,
    private val getAccounts: GetAccounts,
    private val getTransactions: GetTransactions,
    private val getCategories: GetCategories,
    val getRefreshesAccountGroups: GetRefreshesAccountGroups,
    val deleteRefreshesAccountGroups: DeleteRefreshesAccountGroups,
    val insertRefreshAccountGroups: InsertRefreshAccountGroups,
    val storeRemoteConfigMessageId: StoreRemoteConfigMessageId,
    val storeNotificationState: StoreNotificationState,
    val notificationSetEnable: NotificationSetEnable,
    private val dispatchers: AppDispatchers,
    private val getLastSuccessRefreshTime: GetLastSuccessRefreshTime,
    val unauthorizedObserver: UnauthorizedObserver,
    private val getNewTransactionsEvent: GetNewTransactionsEvent,
    private val consumeNewTransactionsEvent: ConsumeNewTransactionsEvent,
    private val getUnreadSetting: GetUnreadSetting,
    private val getMaintenanceMessage: GetMaintenanceMessage,
) : MvxViewModel<HomeViewModel.State>(initialState) {

    /**
     * Hilt implements this factory to create the view model with the initial State that Mavericks
     * supplies. The other constructor arguments come from the graph.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<HomeViewModel, State>

    /**
     * Mavericks looks up the factory on the companion object. Delegating to
     * HiltMvxViewModelFactory lets it build the view model through Hilt.
     */
    companion object : MavericksViewModelFactory<HomeViewModel, State> by HiltMvxViewModelFactory<HomeViewModel, State, StateArgs>(
        HomeViewModel::class.java
    )

    /**
     * The Async fields start Uninitialized and change only through the execute calls that name
     * their reducers. accountsByTypeList and transactionsData start as their EMPTY values, so they
     * are non-null before any data arrives.
     */
    data class State(
        val user: User? = null,
        val hasFinancialData: Boolean? = null,
        val accountsByTypeList: AccountList = AccountList.EMPTY,
        val transactionsData: TransactionListByPeriod = TransactionListByPeriod.EMPTY,
        val categoriesData: List<Category>? = null,
        val refreshes: List<RefreshesAccountGroups>? = null,
        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW,
        val dialogContent: DialogContentCase? = null,
        val newTransactionsEvent: Event = Event.OFF,
        val refreshDateTimeMessage: String = "",
        val isNumericMask: Boolean = false,
        val isAddHomeLoan: Boolean = false,
        val accounts: Async<List<Account>> = Uninitialized,
        val transactionList: Async<List<TransactionListByPeriod>> = Uninitialized,
        val isDeleted: Async<Boolean> = Uninitialized,
        val storeNotification: Async<Boolean> = Uninitialized,
        val storeMaintenanceMessageId: Async<Boolean> = Uninitialized,
        val insertRefreshAccountGroupsTable: Async<Boolean> = Uninitialized,
        val getRefreshesAccountGroupsTable: Async<Unit> = Uninitialized,
    ) : MvxStateNoArgs()

    /**
     * The three collections are launched in viewModelScope and stop when the view model is
     * cleared.
     */
    init {
        // Keep the user in the state in sync with the stored preference
        getUserFlow()
            .filterNotNull()
            .onEach(HomeViewModelSetUserData(this))
            .launchIn(viewModelScope)

        // Accounts, transactions and categories are regrouped whenever one of them changes
        combine(getAccounts(), getTransactions(), getCategories()) { accounts, transactions, categories ->
            setState(HomeViewModelFetchAccounts(accounts))
            // combine waits until each of the three flows has emitted once, then reruns this block
            // on every later emission of any of them. The reducers are applied in call order, so
            // the grouped values from setAccountsAndTransactions are set last.
            setState(HomeViewModelFetchTransaction(transactions))
            setState(CategoriesDataReducer(categories))
            setAccountsAndTransactions(accounts, transactions)
        }.launchIn(viewModelScope)

        /**
         * Only true values set the flag; false and null are dropped. The flag is therefore cleared
         * only by consumeNewTransactionEvent.
         */
        getNewTransactionsEvent()
            .filter { it == true }
            .onEach { setState(HomeViewModelSetNewTransactionOn) }
            .launchIn(viewModelScope)

        /**
         * Both run once at creation. refreshDateTimeMessage takes only the first value of its
         * flow, so a later refresh needs a new call to update the message.
         */
        getRefreshesData()
        refreshDateTimeMessage()
    }

    /**
     * The reducer steps in the HomeViewModel*.kt files beside it set the state through this.
     */
    internal fun applyState(reducer: State.() -> State) = setState(reducer)

    internal suspend fun initSetUserData(user: User) {
        setState(userDataState(user))
    }

    /**
     * Groups the accounts by their type group (in typeGroupOrder), marks an account unread when
     * one of its transactions is unread, and keeps the transactions of the period holding today
     * that belong to these accounts.
     */
    private fun setAccountsAndTransactions(
        accounts: List<Account>,
        transactions: List<TransactionListByPeriod>,
    ) {
        // Every period is scanned here, not just the current one. Example: if any period holds an
        // unread transaction of account a1, the a1 holder is marked unread even when that
        // transaction lies outside the current period.
        val unreadAccountIds = transactions
            .flatMap(TransactionListByPeriod::transactionList)
            .filter(Transaction::isUnread)
            .map(Transaction::accountId)
            .toSet()
        // Sorting must happen before groupBy. groupBy keeps keys in first-seen order, so groups
        // come out ordered by their lowest typeGroupOrder and each group's accounts stay sorted.
        val accountsByType = accounts
            .sortedBy { it.typeGroupOrder }
            .groupBy { it.typeGroup }
            .map { (typeGroup, accountsOfType) ->
                AccountListByType(
                    holders = accountsOfType.map { AccountListByType.Holder(it, it.id in unreadAccountIds) },
                    accountTypeGroup = typeGroup,
                )
            }
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        // The first period whose range contains now is used. When none does, the EMPTY list is
        // filtered and no transactions are shown.
        val currentPeriod = transactions.firstOrNull { now in it.period } ?: TransactionListByPeriod.EMPTY
        val filteredTransactions = currentPeriod.filter(updateFilteredTransactions(accounts.map { it.id }))
        setState(updateState(accountsByType, accounts, filteredTransactions))
    }

    fun fetchUser() {
        viewModelScope.launch {
            // handleResult takes the use-case call first, then the success handler, then the
            // failure handler. Only the failure handler is given the view model.
            handleResult(
                { HomeViewModelFetchUser(this@HomeViewModel)() },
                { FetchUserSuccessHandler()(it) },
                { FetchUserFailureHandler(this@HomeViewModel)(it) },
            )
        }
    }

    fun fetchUnreadSetting() {
        viewModelScope.launch {
            // The setting is read once per call, so fetchUnreadSetting must be called again to
            // pick up a change.
            setState(HomeViewModelFetchUnreadSetting(getUnreadSetting()))
        }
    }

    fun getUserDataForPreference() {
        // When no user is stored, checkNotNull throws IllegalStateException, which execute records
        // as Fail for UserDataPreferenceReducer.
        suspend { checkNotNull(getUserDataStore()) }.execute(dispatchers.io, reducer = UserDataPreferenceReducer)
    }

    fun getNumericMask(context: Context) {
        viewModelScope.launch {
            NumericMaskLoader(context, this@HomeViewModel)()
        }
    }

    fun setNumericMask(context: Context, isNumericMask: Boolean) {
        // The state changes at once and the write follows in the background, so the mask flips
        // without waiting for storage.
        setState(NumericMaskReducer(isNumericMask))
        viewModelScope.launch {
            saveNumericMask(context, isNumericMask)
        }
    }

    fun clearDialogContent() {
        setState(HomeViewModelClearDialogContent)
    }

    fun consumeNewTransactionEvent() {
        // The flag in the state is reset before the stored event is consumed.
        setState(HomeViewModelConsumeNewTransactionEvent)
        viewModelScope.launch {
            consumeNewTransactionsEvent()
        }
    }

    fun handleRefreshError(failure: UsecaseResult.Failure) {
        val message = findErrorMessage(failure)
        // A forced logout is signalled through unauthorizedObserver and leaves the state
        // untouched. Every other message becomes a dialog through HandleRefreshErrorReducer.
        if (message == DialogContentCase.ForceLogOut) {
            unauthorizedObserver.post()
        } else {
            setState(HandleRefreshErrorReducer(message))
        }
    }

    /**
     * Reads the time of the last successful refresh into the message shown on the home badge; no
     * refresh yet leaves the message empty.
     */
    fun refreshDateTimeMessage() {
        viewModelScope.launch {
            val lastSuccess = getLastSuccessRefreshTime().firstOrNull()
            // The stored instant is shifted to the device's zone before formatting with
            // REFRESH_DATE_TIME_FORMAT. A null value yields an empty string through orEmpty.
            val message = lastSuccess
                ?.withZoneSameInstant(ZoneId.systemDefault())
                ?.format(REFRESH_DATE_TIME_FORMAT)
                .orEmpty()
            setState(refreshDateTimeMessageState(message))
        }
    }

    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>?) {
        // A null list is stored as it is.
        setState(refreshesDataState(refreshes))
    }

    private fun getRefreshesData() {
        // Runs on the io dispatcher; RefreshesExecuteReducer receives the Async result.
        suspend { RefreshesDataLoader(this)() }.execute(dispatchers.io, reducer = RefreshesExecuteReducer)
    }

    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        // The list is captured by the suspend block, so the worker inserts exactly the refreshes
        // passed here.
        suspend { InsertRefreshesWorker(this, refreshes)() }
            .execute(dispatchers.io, reducer = InsertRefreshesExecuteReducer)
    }

    fun deleteRefreshesData() {
        // withState reads the current state first and passes that snapshot to the delete step.
        // Changes made to the state after this call are not seen by the delete.
        withState { state ->
            suspend { HomeViewModelDeleteRefreshesData(state, this)() }
                .execute(dispatchers.io, reducer = HomeViewModelDeleteRefreshesDataResult)
        }
    }

    fun storeNotification() {
        // The store task runs on the io dispatcher, and storeNotificationUpdate receives its Async
        // result.
        suspend { storeNotificationTask() }.execute(dispatchers.io, reducer = storeNotificationUpdate)
    }

    /**
     * Sends every notification type as off; runs after the notification state is stored because
     * the system notifications are disabled.
     */
    internal suspend fun enableNotificationSet() {
        // All four notification types are sent as false in a single map.
        val settings = mapOf(
            NotificationSettingsType.CreditCardPayment to false,
            NotificationSettingsType.LargeExpense to false,
            NotificationSettingsType.Salary to false,
            NotificationSettingsType.LargeIncome to false
        )
        // Follows the same three-step pattern as fetchUser: the call, then the success or failure
        // handler. Only the failure handler is given the view model.
        handleResult(
            { HomeViewModelEnableNotificationSet(this, settings)() },
            { HomeViewModelEnableNotificationSetSuccess()(it) },
            { HomeViewModelEnableNotificationSetFailure(this)(it) },
        )
    }

    fun storeRemoteConfigMaintenanceMessageId(id: String) {
        // The id is captured by the suspend block and stored on the io dispatcher.
        suspend { storeMaintenanceMessageIdTask(id) }
            .execute(dispatchers.io, reducer = storeRemoteConfigMaintenanceMessageIdUpdate)
    }

    fun fetchMaintenanceMessage(onSuccess: (MaintenanceMessageList?) -> Unit) {
        viewModelScope.launch {
            // onSuccess is passed straight to the use case, and its parameter type allows a null
            // list.
            getMaintenanceMessage(onSuccess)
        }
    }

    /**
     * Stores the id of a maintenance message the user has read, so it is not shown again.
     */
    fun getAlreadyReadMessage(id: String, onSuccess: () -> Unit, onFailed: () -> Unit) {
        viewModelScope.launch {
            // Exactly one callback runs, chosen by the Boolean the store returns, inside
            // viewModelScope.
            if (storeRemoteConfigMessageId(id)) onSuccess() else onFailed()
        }
    }
}

/**
 * Month and day are unpadded, and the time uses the 24-hour clock with two-digit fields.
 * DateTimeFormatter is immutable, so one instance serves every call.
 */
private val REFRESH_DATE_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("M/d HH:mm")
