/*
 * Holds the state of a securities positions detail screen and fills it from domain use cases. Each
 * loader wraps a flow collection in a suspend block run on the IO dispatcher through Mavericks
 * execute, so an Async field in State tracks the load while each emitted list is written into
 * State with setState. On creation, refresh account groups are loaded and the user flow is
 * followed for the life of viewModelScope. Refresh groups can be inserted, and a delete sends the
 * account group numbers of the refreshes held in state when the call is made.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetPositions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetPositionsFromId
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The assisted initialState is supplied through the companion factory, and the use cases and
 * dispatchers are injected.
 */
class SecuritiesPositionsDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    /** データの取得 */
    private val getUserFlow: GetUserFlowForPreference,
    private val getAccounts: GetAccounts,
    private val getPositions: GetPositions,
    private val getPositionsFromId: GetPositionsFromId,
    private val getRefreshesAccountGroups: GetRefreshesAccountGroups,
    private val insertRefreshAccountGroups: InsertRefreshAccountGroups,
    private val deleteRefreshesAccountGroups: DeleteRefreshesAccountGroups,
    private val dispatchers: AppDispatchers,
) : MvxViewModel<SecuritiesPositionsDetailsViewModel.State>(initialState) {

    /**
     * An [AssistedViewModelFactory] with a parameter of type [State].
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SecuritiesPositionsDetailsViewModel, State>

    /**
     * A companion object is required in order for Mavericks to generate factories.
     */
    companion object : MavericksViewModelFactory<SecuritiesPositionsDetailsViewModel, State> by HiltMvxViewModelFactory<SecuritiesPositionsDetailsViewModel, State, StateArgs>(SecuritiesPositionsDetailsViewModel::class.java)


    /**
     * Runs once per instance. The refresh load starts first, and state.user is then updated on
     * every user emission until viewModelScope is cancelled.
     */
    init {
        getRefreshesData()
        getUserFlow()
            .onEach(::setUserData)
            .launchIn(viewModelScope)
    }

    /**
     * A null emission is stored as it is, which clears the user.
     */
    private fun setUserData(user: User?) {
        setState {
            copy(
                user = user,
            )
        }
    }

    /** state管理 */
    data class State(
        val accountsAsync: Async<Unit> = Uninitialized,
        val positionsAsync: Async<Unit> = Uninitialized,
        val transactionsStoreAsync: Async<Unit> = Uninitialized,
        val isSuccess : Boolean = false,
        val insertRefreshesAsync: Async<Boolean> = Uninitialized,
        val deleteRefreshesAsync: Async<Boolean> = Uninitialized,
        val accountsFinancialData: List<Account>? = null,
        val positionsFinancialData: List<Position>? = null,
        val user: User? = null,
        val refreshes: List<RefreshesAccountGroups>? = null,
    ) : MvxStateNoArgs()

    /** state操作 */
    fun getAccountsFinancialData() {
        /**
         * execute sets accountsAsync to Loading, then to Success only when the collect ends, or to
         * Fail if it throws. Each emitted list replaces accountsFinancialData.
         */
        withState { state ->
            suspend {
                Timber.d("Got Log / getAccount: $state")
                getAccounts.invoke().collect { setAccountsFinancialData(it) }
            }.execute(dispatchers.io) { copy(accountsAsync = it) }
        }
    }

    private fun setAccountsFinancialData(accountsData: List<Account>) {
        setState { copy(accountsFinancialData = accountsData) }
    }

    /**
     * This flag is kept apart from positionsAsync, and getPositionDataFromId sets it to true after
     * every emission.
     */
    fun setPositionsProgress(isSuccess: Boolean) {
        setState { copy(isSuccess = isSuccess) }
    }

    fun clearPositions() {
        // An empty list is stored rather than null, so positionsFinancialData is non-null
        // afterwards.
        setPositionsFinancialData(mutableListOf())
    }

    fun getPositionDataFromId(id: String) {
        withState {
            suspend {
                getPositionsFromId.invoke(id).collect {
                    Timber.d("Got Log / getPositionsFromId: $it")
                    // An empty emission leaves the earlier positions in place but still marks
                    // progress true. For example, after clearPositions an id with no positions
                    // leaves an empty list with isSuccess true.
                    if (it.isNotEmpty()) setPositionsFinancialData(it)
                    setPositionsProgress(true)
                }
            }.execute(dispatchers.io) { copy(positionsAsync = it) }
        }
    }

    /**
     * Unlike the id-based load, an empty emission replaces the list here and isSuccess is left
     * unchanged. Both loads write to positionsAsync.
     */
    fun getPositionsFinancialData() {
        withState { state ->
            suspend {
                Timber.d("Got Log / getPosition: $state")
                getPositions.invoke().collect { setPositionsFinancialData(it) }
            }.execute(dispatchers.io) { copy(positionsAsync = it) }
        }
    }

    private fun setPositionsFinancialData(positionsData: List<Position>) {
        setState { copy(positionsFinancialData = positionsData) }
    }

    /**
     * This setter is public, and passing null clears refreshes.
     */
    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>?) {
        setState { copy(refreshes = refreshes) }
    }

    private fun getRefreshesData() {
        withState {
            suspend {
                Timber.d("Got Log / getRefreshesData")
                getRefreshesAccountGroups.invoke().collect {
                    // Empty results are ignored, so refreshes stays null until a non-empty list
                    // arrives. Progress is tracked in transactionsStoreAsync, not in its own
                    // field.
                    if (it.isNotEmpty()) setRefreshesData(it)
                }
            }.execute(dispatchers.io) { copy(transactionsStoreAsync = it) }
        }
    }

    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        withState {
            suspend {
                // The Boolean from the insert becomes the value of insertRefreshesAsync, so false
                // ends as Success(false), and only the log line differs.
                insertRefreshAccountGroups.invoke(refreshes).also { isSuccess ->
                    if (isSuccess) {
                        Timber.d("insertRefreshes: success")
                    }
                }
            }.execute(dispatchers.io) { copy(insertRefreshesAsync = it) }
        }
    }

    fun deleteRefreshesData() {
        withState { state ->
            suspend {
                // state is the snapshot taken when withState runs, so refreshes set afterwards are
                // not included. Null refreshes give an empty list, and refreshes with
                // accountGroups 3 and 5 give [3, 5].
                val accountGroups: MutableList<Int> = mutableListOf()
                state.refreshes?.map {
                    accountGroups.add(it.accountGroups)
                }
                // As with insert, false is stored as Success(false) in deleteRefreshesAsync, and
                // only a throw gives Fail.
                deleteRefreshesAccountGroups.invoke(accountGroups).also { isSuccess ->
                    if (isSuccess) {
                        Timber.d("deleteRefreshesAccountGroups: success")
                    }
                }
            }.execute(dispatchers.io) { copy(deleteRefreshesAsync = it) }
        }
    }
}
