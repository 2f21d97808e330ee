/*
 * Keeps the app-wide session state shared across screens in one Mavericks view model. On creation
 * it starts a user sync and collects the session, stored-user, refresh-history and account-sync
 * flows, and folds each value into State through reducer objects. The companion factory ties the
 * lock-screen flag and SessionLifecycleObserver to the activity's lifecycle. Screens call its
 * setters, each of which applies one small reducer, and its suspend helpers, which wait on
 * stateFlow until isAuthenticated is Loading or Success. Logout, terms checks and review points go
 * through use cases and through handler objects of this package, which write back via updateState.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.withState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Named
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.nowDateToString
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.CopyManualAccount
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetSyncAccountsEvent
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.MigrateTransactionCategory
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesLast
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetAppReviewSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.GetReview
import jp.pellazo.jp_bank.Yuchorecoapp.domain.reviewdialog.StoreReview
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetAppVersion
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetSettingUrls
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetSettingUrlsInfo
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetTermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserSession
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserTermsOfVersion
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.LogoutUser
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreAddHomeLoan
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreConfirmedTermsOfVersion
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StorePinCode
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl.ReviewDialogDelegate
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesLast
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppVersion
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.PinCode
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import jp.pellazo.jp_bank.Yuchorecoapp.model.version.Version
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by Hilt through Factory, with the initial State passed in as the assisted argument;
 * appVersion is the installed version that the update checks compare with the remote AppVersion.
 */
class SessionViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    getUserSession: GetUserSession,
    getUserFlowForPreference: GetUserFlowForPreference,
    syncUser: SyncUser,
    getSyncAccountsEvent: GetSyncAccountsEvent,
    private val getAppReviewSetting: GetAppReviewSetting,
    internal val logoutUser: LogoutUser,
    internal val storePinCode: StorePinCode,
    internal val storeWipScreen: StoreWipScreen,
    private val getWipScreen: GetWipScreen,
    internal val storeAddHomeLoan: StoreAddHomeLoan,
    private val getAppVersion: GetAppVersion,
    @Named("CurrentVersion") private val appVersion: Version,
    internal val getTermsOfService: GetTermsOfService,
    private val storeConfirmedTermsOfVersion: StoreConfirmedTermsOfVersion,
    internal val getConfirmedTermsOfVersion: GetUserTermsOfVersion,
    private val copyManualAccount: CopyManualAccount,
    private val getSettingUrls: GetSettingUrls,
    private val getSettingUrlsInfo: GetSettingUrlsInfo,
    internal val getReview: GetReview,
    internal val storeReview: StoreReview,
    internal val getUserForPreference: GetUserForPreference,
    private val getRefreshesLast: GetRefreshesLast,
    internal val reviewDialogDelegate: ReviewDialogDelegate,
    private val migrateTransactionCategory: MigrateTransactionCategory
) : MvxViewModel<SessionViewModel.State>(initialState) {

    /**
     * Lets Hilt build this view model while Mavericks supplies the initial State as the assisted
     * argument.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SessionViewModel, State>

    companion object : MavericksViewModelFactory<SessionViewModel, State> {

        /**
         * The return type is nullable, but this body either returns the view model or throws from
         * the cast if the Hilt factory gives another type.
         */
        override fun create(viewModelContext: ViewModelContext, state: State): SessionViewModel? {
            val viewModel =
                HiltMvxViewModelFactory(SessionViewModel::class.java).create(viewModelContext, state) as SessionViewModel
            // Only ON_STOP and ON_RESUME change state: leaving the app (pause then stop) sets
            // showLockScreen, and coming back (start then resume) clears it, while a pause without
            // a stop leaves it unchanged.
            val lifecycle = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        viewModel.setState { copy(showLockScreen = false) }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        viewModel.setState { copy(showLockScreen = true) }
                    }

                    // The remaining events are listed so the when stays exhaustive and does
                    // nothing for them.
                    Lifecycle.Event.ON_CREATE,
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_PAUSE,
                    Lifecycle.Event.ON_DESTROY,
                    Lifecycle.Event.ON_ANY -> Unit
                }
            }
            // The observer is on the activity's lifecycle rather than a fragment's, so the flag
            // follows the whole app window. A Lifecycle replays events to a newly added observer
            // up to its current state, so a model created while the activity is resumed gets
            // ON_RESUME at once.
            viewModelContext.activity.lifecycle.addObserver(lifecycle)
            // The update gate, terms check, review points and lock check follow the same activity.
            viewModelContext.activity.lifecycle.addObserver(SessionLifecycleObserver(viewModel))
            // Both observers hold a reference to this view model for as long as the activity's
            // lifecycle keeps them.
            return viewModel
        }
    }

    data class State(
        val storeAddHomeLoanAsync: Async<Boolean> = Uninitialized,
        val isAuthenticated: Async<Boolean> = Uninitialized,
        val user: Async<User> = Uninitialized,
        @PersistState val hasTransaction: Boolean = false,
        @PersistState val isBiometric: Boolean = false,
        @PersistState val isPushNotification: Boolean = false,
        @PersistState val hasNotificationSign: Boolean = false,
        @PersistState val hasLoggedOut: Boolean = false,
        @PersistState val entityKey: String = "",
        @PersistState val description: String = "",
        @PersistState val remoteConfigMessageId: String = "",
        @PersistState val isMtAuthenticationOnGoing: Boolean = false,
        @PersistState val selectedTabId: String = "",
        @PersistState val forceLoggedOutEvent: Event = Event.OFF,
        @PersistState val showLockScreen: Boolean = false,
        @PersistState val isAddHomeLoan: Boolean = true,
        @PersistState val isSearchView: Boolean = false,
        @PersistState val isReset: Boolean = false,
        @PersistState val screenName: String? = null,
        val pinCode: PinCode = PinCode.Empty,
        val isShowingChromeTab: Boolean = false,
        val dialogContent: DialogContentCase? = null,
        val shouldForceUpdate: Boolean = false,
        val shouldOptionalUpdate: Boolean = false,
        val shouldConfirmTermsOfService: Boolean = false,
        val currentTermsOfVersion: TermsOfService? = null,
        val settingUrls: SettingUrls = SettingUrls.EMPTY,
        val isShowReviewDialog: Boolean = false,
        val hasErrorRefresh: Boolean = false,
        val refreshes: List<RefreshesAccountGroups>? = null,
        val appReviewSetting: AppReview? = null,
        val isBottomNavDoubleTaped: Boolean = false,
        val isTargetEditScreen: Boolean = false,
        val isChangedEdit: Boolean = false,
        val isShowMessageErrorResultMTAuthentication: Boolean = false,
        val isLogoutResultNoNetworkState: Async<Boolean> = Uninitialized,
        val logoutResultState: Async<Unit> = Uninitialized,
        val isReadyFCM: Boolean = false,
        val fetchedRemoteConfigVersion: Boolean = false,
        val nextDeviceCheckUpgradeDate: String? = null,
        val isLogoutState: Boolean = false
    ) : MvxStateNoArgs() {

        // Computed once for each State copy: it is false whenever user holds no value, as with
        // Uninitialized, with a Fail without a value, or when mtConnection is anything other than
        // Connected.
        val isConnected = user()?.mtConnection == MtConnectionState.Connected
    }

    /**
     * A plain field outside State, so changing it notifies no subscriber and it is lost when the
     * view model is recreated.
     */
    var isDoubleTapped = false
    /**
     * Also outside State; it is read and written only through isManualChanged and
     * setManualChanged.
     */
    private var manualChanged = false

    // Whether the screen showing (by the name it sets with setScreenName) is one of the four tab roots
    val isHomeScreen get() = withState(this) { it.screenName } == "HomeMainScreen"
    /**
     * Matches either of two names, so the yearly and the monthly screen both count as the income
     * tab; a null screenName makes all four checks false.
     */
    val isIncomeScreen get() = withState(this) { it.screenName } in listOf("PFM", "YearlyPFM")
    val isNotificationScreen get() = withState(this) { it.screenName } == "Notifications"
    val isSettingsScreen get() = withState(this) { it.screenName } == "Settings"

    /**
     * Holds the refresh-history flow with its onEach step already attached; the collection itself
     * runs in the launchIn job started in init.
     */
    private var refreshesLastFlow: Flow<List<RefreshesLast>>? = null

    internal var logoutJob: Job? = null

    /**
     * Every job started here runs in viewModelScope, so all of them stop when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            // Runs in its own coroutine, so the flow collectors below start without waiting for
            // the sync to finish.
            syncUser()
        }
        viewModelScope.launch {
            // The flow is kept in refreshesLastFlow and collected here, so updateHasErrorRefresh
            // runs for every value it emits.
            refreshesLastFlow = getRefreshesLast().onEach {
                updateHasErrorRefresh(it)
            }.also { it.launchIn(viewModelScope) }
        }
        // Each session value is folded into State by SessionStateReducer, which is where
        // isAuthenticated and the fields tied to it get set.
        getUserSession().onEach {
            Timber.d("Got Log : UserSessionInfo:$it")
            setState(SessionStateReducer(it))
        }.launchIn(viewModelScope)
        getUserFlowForPreference().onEach { user ->
            // With no stored user the flow gives null, and the user field keeps its value.
            user?.let { setState(UserStateReducer(it)) }
        }.launchIn(viewModelScope)

        // Collected only to keep the sync events running; the values it emits are not used here.
        getSyncAccountsEvent().launchIn(viewModelScope)
    }

    /**
     * Puts hasLoggedOut back to false through the same reducer that setHasLoggedOut uses.
     */
    fun ifLeftLoggedOutState() {
        setHasLoggedOut(false)
    }

    fun fetchOptionalUpdateVersion() {
        viewModelScope.launch {
            // A null AppVersion from getAppVersion leaves the state untouched, so no update prompt
            // is shown.
            getAppVersion()?.let {
                if (optionalUpdateConditions(it)) {
                    Timber.d("FirebaseMessaging: STATE setShouldOptionalUpdate Is TRUE !")
                    setState(OptionalUpdateVersionReducer())
                }
            }
        }
    }

    fun fetchForceUpdateVersion() {
        viewModelScope.launch {
            // The date is formatted as a four-digit year followed by a two-digit month and day and
            // read as an Int, so a later day always gives a larger number and can be compared with
            // supportedDate directly.
            val today = ZonedDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                .toInt()
            getAppVersion()?.let {
                if (forceUpdateConditions(it, today)) {
                    setState(ForceUpdateVersionReducer())
                }
            }
        }
    }

    private fun forceUpdateConditions(
        firebaseVersion: AppVersion,
        today: Int
    ): Boolean {
        // Both conditions must hold. For example, with installed 1.2 and supported 1.3, the update
        // is forced only once today reaches supportedDate; with installed 1.3 it is never forced.
        return firebaseVersion.supported > appVersion && today >= firebaseVersion.supportedDate
    }

    private fun optionalUpdateConditions(
        firebaseVersion: AppVersion
    ): Boolean {
        // Both comparisons are strict. With supported 1.0 and latest 1.5, an installed 1.2 gets
        // the prompt, while 1.0 or 1.5 do not. Because a forced update needs supported >
        // installed, one version never meets both checks.
        return firebaseVersion.latest > appVersion && appVersion > firebaseVersion.supported
    }

    fun migrateTransactions() {
        viewModelScope.launch {
            // Waits until isAuthenticated has settled and migrates only when it holds true.
            if (awaitIsAuthenticated()) {
                migrateTransactionCategory()
            }
        }
    }

    fun setShowingChromeTab(isShowing: Boolean) {
        setState(SetShowingChromeTab(isShowing))
    }

    fun setHasLoggedOut(hasLoggedOut: Boolean) {
        setState(SetHasLoggedOut(hasLoggedOut))
    }

    /**
     * The callback is handed on to getSettingUrlsInfo inside a coroutine, so this function returns
     * before any SettingUrlsInfo is delivered.
     */
    fun getUrl(url: (SettingUrlsInfo) -> Unit) {
        viewModelScope.launch {
            getSettingUrlsInfo(url)
        }
    }

    /**
     * Unlike logout, this sends the forced-logout event and always clears the session.
     */
    fun forceLogout() {
        logoutInternal(true, true)
    }

    fun logout(
        forceClearSession: Boolean = true,
        fromLogout: Boolean = false,
        onSuccess: () -> Unit = {}
    ) {
        // Logs out without the forced-logout event; forceClearSession and fromLogout are passed on
        // to the call and the failure handler.
        logoutInternal(false, forceClearSession, fromLogout, onSuccess)
    }

    fun setDisplayPoint() {
        // The state is read before the coroutine starts, so updateDisplayPoint works on the state
        // as it was when this was called.
        withState { state ->
            viewModelScope.launch {
                updateDisplayPoint(state)
            }
        }
    }

    fun setAppUsageDayCount() {
        viewModelScope.launch {
            // Without a stored user nothing is read or written; otherwise the review record is
            // read, updated by the delegate and stored back under the same user id.
            val user = getUserForPreference() ?: return@launch
            val review = getReview(user.id)
            val currentReview = reviewDialogDelegate.setAppUsageDayCount(review)
            storeReview(user.id, currentReview)
        }
    }

    private fun logoutInternal(
        shouldSendForceLogoutEvent: Boolean = true,
        forceClearSession: Boolean = true,
        fromLogout: Boolean = false,
        onSuccess: () -> Unit = {}
    ) {
        // While logoutJob is set, any further call returns at once, so its onSuccess never runs.
        if (logoutJob != null) return

        logoutJob = viewModelScope.launch {
            // Nothing to log out from when not authenticated and no screen is in progress
            if (!awaitIsAuthenticated() && getWipScreen() == WipScreen.NONE) {
                logoutJob = null
                return@launch
            }
            // Runs the logout call, then the success handler (forced event and onSuccess) or the
            // failure handler (forceClearSession and fromLogout).
            handleResult(
                LogoutUserCall(this@SessionViewModel, forceClearSession),
                LogoutSuccessHandler(this@SessionViewModel, shouldSendForceLogoutEvent, onSuccess),
                LogoutFailureHandler(this@SessionViewModel, forceClearSession, fromLogout)
            )
        }
    }

    /**
     * Both fields become Fail with no value, so their invoke() gives null, isConnected turns false
     * and sendAnalyticsLog skips. Because Fail counts as shouldLoad, awaitIsAuthenticated and
     * awaitUser keep waiting until a later state is Loading or Success.
     */
    internal fun clearState() {
        setState {
            copy(
                isAuthenticated = Fail(SessionError.LoginInvalid),
                user = Fail(SessionError.LoginInvalid),
                pinCode = PinCode.Empty,
                isBiometric = false
            )
        }
    }

    fun setBiometricState(biometricState: Boolean) {
        setState {
            copy(
                isBiometric = biometricState
            )
        }
    }

    fun storeAddHomeLoan(isAddHomeLoan: Boolean) {
        // The Boolean is stored as one of two strings chosen here.
        val isAddHomeLoanState = if (isAddHomeLoan) {
            ""
        } else {
            "disable"
        }
        // execute moves storeAddHomeLoanAsync to Loading and then to Success or Fail with the
        // result of the call.
        withState {
            suspend { storeAddHomeLoan.invoke(isAddHomeLoanState) }
                .execute { copy(storeAddHomeLoanAsync = it) }
        }
    }

    fun setEntityKey(entityKey: String) {
        setState(SetEntityKey(entityKey))
    }

    fun setDescription(description: String) {
        setState(SetDescriptionState(description))
    }

    fun setMtAuthenticationState(isMtAuthenticationOnGoing: Boolean) {
        setState(SetMtAuthenticationState(isMtAuthenticationOnGoing))
    }

    fun setSelectedTabId(selectedTabId: String) {
        setState(SetSelectedTabId(selectedTabId))
    }

    fun setForceLoggedOutEvent(event: Event) {
        setState(SetForceLoggedOutEvent(event))
    }

    fun setShowLockScreen(showLockScreen: Boolean) {
        setState(SetShowLockScreen(showLockScreen))
    }

    /**
     * Four separate reducers in this order: the entity key and description are emptied, isReset is
     * raised, and isChangedEdit is lowered.
     */
    fun resetUpdateInfo() {
        setEntityKey("")
        setDescription("")
        setReset(true)
        setIsChangedEdit(false)
    }

    fun isManualChanged() = manualChanged

    fun setManualChanged(isManualChanged: Boolean) {
        manualChanged = isManualChanged
    }

    /**
     * A lost session (the unauthorized observer fired): the observer is cleared for the next
     * session, the link's refresh is cancelled and the user is logged out with the forced-logout
     * event, which sends MainScreen to the login.
     */
    fun unauthorizedHandler(
        unauthorizedObserver: UnauthorizedObserver,
        mtHandler: MtHandler,
        lifecycleOwner: LifecycleOwner,
    ) {
        // The observer is cleared before the logout starts, so a second unauthorized response in
        // the meantime is not handled as a new one.
        unauthorizedObserver.clear()
        mtHandler.cancelRefresh(lifecycleOwner)
        forceLogout()
    }

    fun setReset(isReset: Boolean) {
        setState(SetReset(isReset))
    }

    fun setScreenName(screenName: String?) {
        setState(SetScreenName(screenName))
    }

    fun setShouldOptionalUpdate(shouldOptionalUpdate: Boolean) {
        setState(SetShouldOptionalUpdate(shouldOptionalUpdate))
    }

    fun clearDialogContent() {
        setState(ClearDialogContentReducer())
    }

    fun setAppReview() {
        viewModelScope.launch {
            // The setting is fetched and stored before checkDialogCondition runs, so the check
            // sees the new appReviewSetting.
            val appReview = getAppReviewSetting()
            setState(SetAppReviewState(appReview))
            // runs after the setting above is in the state
            checkDialogCondition()
        }
    }

    fun checkDialogCondition() {
        withState { state ->
            CheckDialogConditionReducer(Ref.ObjectRef(), this)(state)
        }
    }

    fun clearMonthlyUsage() {
        viewModelScope.launch {
            // Does nothing without a stored user; otherwise the delegate clears the monthly usage
            // and the result is stored back.
            getUserForPreference()?.let { user ->
                val review = getReview(user.id)
                val currentReview = reviewDialogDelegate.clearMonthlyUsage(review)
                storeReview(user.id, currentReview)
            }
        }
    }

    internal fun setHasErrorRefresh(hasError: Boolean) {
        setState(SetHasErrorRefresh(hasError))
    }

    fun setIsShowReviewDialog(isShow: Boolean) {
        setState(SetIsShowReviewDialog(isShow))
    }

    fun resetTotalScreenCumulativePoints() {
        viewModelScope.launch {
            // Returns without writing anything when no user is stored.
            val user = getUserForPreference() ?: return@launch
            val review = getReview(user.id)
            // The screen points restart at zero and their clear date is set to now, keeping the
            // rest of the stored review unchanged.
            storeReview(
                user.id,
                review.copy(
                    totalScreenCumulativePoints = 0,
                    screenPointsClearDate = nowDateToString()
                )
            )
        }
    }

    fun resetScreenPoints() {
        // Works on a snapshot of the state taken when withState runs.
        withState { state ->
            ResetScreenPointsOnState(this)(state)
        }
    }

    /**
     * invoke is written out so the call reaches the injected use case and not this function, which
     * has the same name.
     */
    suspend fun getWipScreen(): WipScreen = getWipScreen.invoke()

    /**
     * Resumes at the first state whose isAuthenticated is Loading or Success, since Uninitialized
     * and Fail both count as shouldLoad. Success(true) gives true, and Loading with no value gives
     * false.
     */
    suspend fun awaitIsAuthenticated(): Boolean = stateFlow.firstOrNull {
        !it.isAuthenticated.shouldLoad
    }?.isAuthenticated?.invoke() ?: false

    /**
     * Waits on isAuthenticated, not on user, so it returns whatever user holds at that moment,
     * which is null if the user has not loaded yet.
     */
    suspend fun awaitUser(): User? = stateFlow.firstOrNull {
        !it.isAuthenticated.shouldLoad
    }?.user?.invoke()

    /**
     * Skipped while user is Uninitialized or Fail; otherwise the old and new tab names go to
     * SendAnalyticsLogState with the current state.
     */
    fun sendAnalyticsLog(oldTab: String, newTab: String) = withState { state ->
        if (state.user.shouldLoad) return@withState

        SendAnalyticsLogState(oldTab = oldTab, newTab = newTab)(state)
    }

    fun fetchConfirmedTermsOfService() {
        // This reducer is applied first; the fetch result then reaches ConfirmedTermsUpdateCheck,
        // or a failure reaches ConfirmedTermsFailureLogger.
        setState(FetchConfirmedTermsReducer())
        viewModelScope.launch {
            handleResult(
                { FetchConfirmedTermsVersion(this@SessionViewModel)() },
                { ConfirmedTermsUpdateCheck(this@SessionViewModel)(it) },
                { ConfirmedTermsFailureLogger()(it) }
            )
        }
    }

    fun updateConfirmedTermsOfServiceVersion() {
        viewModelScope.launch {
            // Reads the current state first; when currentTermsOfVersion is null nothing is stored,
            // but the state update below still runs.
            val currentTermsOfVersion = awaitState().currentTermsOfVersion
            if (currentTermsOfVersion != null) {
                storeConfirmedTermsOfVersion(currentTermsOfVersion.version)
            }
            setState(SessionViewModelUpdateTermsVersionState)
        }
    }

    fun setIsBottomNavDoubleTaped(isDoubleTaped: Boolean) {
        setState(SetIsBottomNavDoubleTaped(isDoubleTaped))
    }

    fun fetchSettingUrls() {
        viewModelScope.launch {
            val settingUrls = getSettingUrls()
            // The fetched URLs replace settingUrls, which starts as SettingUrls.EMPTY.
            setState(SettingUrlsReducer(settingUrls))
        }
    }

    fun copyAccount() {
        viewModelScope.launch {
            // Runs without a result or state change; the ViewModel only launches the copy.
            copyManualAccount()
        }
    }

    fun setIsTargetEditScreen(isTargetEditScreen: Boolean) {
        setState(SetIsTargetEditScreen(isTargetEditScreen))
    }

    fun setIsChangedEdit(isChangedEdit: Boolean) {
        setState(SetIsChangedEdit(isChangedEdit))
    }

    /**
     * Lets the reducer and handler objects of this package set the state.
     */
    internal fun updateState(reducer: (State) -> State) = setState(reducer)
}

/**
 * setState called from outside the view model, where the Mavericks one is not visible.
 */
internal fun SessionViewModel.setState(state: (SessionViewModel.State) -> SessionViewModel.State) = updateState(state)
