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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class AssetDetailsViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getUserFlow: GetUserFlowForPreference,
    private val getAccounts: GetAccounts,
    private val getPositions: GetPositions,
    private val getPositionsFromId: GetPositionsFromId,
    private val getRefreshesAccountGroups: GetRefreshesAccountGroups,
    private val deleteRefreshesAccountGroups: DeleteRefreshesAccountGroups,
    private val insertRefreshAccountGroups: InsertRefreshAccountGroups,
    private val dispatchers: AppDispatchers
) : MvxViewModel<AssetDetailsViewModel.State>(initialState) {
    /**
     * This is kept outside State, so changing it does not cause a state update or re-render.
     */
    var totalMoneyHeightDp: Float = 0f

    init {
        // Each call below starts its own collector in viewModelScope, so they run side by side.
        // Their order here does not decide which result reaches State first.
        getAccountsFinancialData()
        getRefreshesData()
        getPositionsFinancialData()
        getUserFlow().filterNotNull().onEach(::setUserData).launchIn(viewModelScope)
    }

    private fun setUserData(user: User) {
        setState {
            copy(
                user = user,
            )
        }
    }

    fun getAccountsFinancialData() {
        withState {
            // The Async field stays Loading for as long as the flow keeps emitting, and becomes
            // Success only if the flow completes. Each emission is pushed into State on its own,
            // so the list can update many times while accountsAsync still reads Loading.
            suspend {
                getAccounts().collect {
                    setAccountsFinancialData(it)
                }
            }.execute(
                dispatcher = dispatchers.io,
            ) { copy(accountsAsync = it) }
        }
    }

    internal fun setAccountsFinancialData(accountsData: List<Account>) {
        setState {
            copy(
                accountsFinancialData = accountsData,
            )
        }
    }

    fun setPositionsProgress(isSuccess: Boolean) {
        setState {
            copy(
                isSuccess= isSuccess,
            )
        }
    }

    fun clearPositions() {
        // This sets an empty list rather than null. Null in State means no data has arrived yet;
        // an empty list means the positions were cleared.
        setPositionsFinancialData(arrayListOf())
    }

    fun getPositionDataFromId(id: String) {
        withState {
            suspend {
                // An empty emission leaves the earlier positions in place instead of clearing
                // them. Progress is still marked true on every emission, whether it was empty or
                // not.
                getPositionsFromId(id).collect {
                    Timber.d("Got Log / getPositionsFromId: $it")
                    if (it.isNotEmpty()) {
                        setPositionsFinancialData(it)
                    }
                    setPositionsProgress(true)
                }
            }.execute(
                dispatcher = dispatchers.io,
            ) { copy(positionsAsync = it) }
        }
    }

    fun getPositionsFinancialData() {
        withState { state ->
            suspend {
                // The logged state is the snapshot from the moment this was called, not a live
                // value.
                Timber.d("Got Log / getPosition: $state")
                getPositions().collect {
                    setPositionsFinancialData(it)
                }
            }.execute(
                dispatcher = dispatchers.io,
            ) { copy(positionsAsync = it) }
        }
    }

    internal fun setPositionsFinancialData(positionsData: List<Position>) {
        setState {
            copy(
                positionsFinancialData = positionsData,
            )
        }
    }

    fun setRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        setState {
            copy(
                refreshes = refreshes,
            )
        }
    }

    private fun getRefreshesData() {
        withState {
            suspend {
                Timber.d("Got Log / getRefreshesData")
                getRefreshesAccountGroups().collect {
                    // An empty emission never overwrites refreshes, so an earlier non-empty list
                    // stays in State. Refreshes is null only until the first non-empty emission
                    // arrives.
                    if (it.isNotEmpty()) {
                        setRefreshesData(it)
                    }
                }
            }.execute(
                dispatcher = dispatchers.io,
            ) { copy(transactionsStoreAsync = it) }
        }
    }

    fun insertRefreshesData(refreshes: List<RefreshesAccountGroups>) {
        withState {
            suspend {
                // The Boolean result becomes the Success value of insertRefreshesAsync. A false
                // result is still a Success, not a Fail.
                insertRefreshAccountGroups(refreshes).also { success ->
                    if (success) {
                        Timber.d("insertRefreshes: success")
                    }
                }
            }.execute(
                dispatcher = dispatchers.io,
            ) { copy(insertRefreshesAsync = it) }
        }
    }

    fun deleteRefreshesData() {
        // The state snapshot is taken when this is called. Refreshes set after that point are not
        // part of this delete.
        withState { state ->
            suspend {
                val accountGroups = arrayListOf<Int>()
                // When refreshes is still null, an empty id list is passed to the delete call.
                state.refreshes?.forEach { account ->
                    accountGroups.add(account.accountGroups)
                }
                deleteRefreshesAccountGroups(accountGroups).also { success ->
                    if (success) {
                        Timber.d("deleteRefreshesAccountGroups: success")
                    }
                }
            }.execute(
                dispatcher = dispatchers.io,
            ) { copy(deleteRefreshesAsync = it) }
        }
    }

    /**
     * List fields start as null, meaning not loaded yet, while the Async fields start as
     * Uninitialized. User is filled from the preference flow started in init.
     */
    data class State(
        val accountsAsync: Async<Unit> = Uninitialized,
        val positionsAsync: Async<Unit> = Uninitialized,
        val transactionsStoreAsync: Async<Unit> = Uninitialized,
        val isSuccess: Boolean = false,
        val insertRefreshesAsync: Async<Boolean> = Uninitialized,
        val deleteRefreshesAsync: Async<Boolean> = Uninitialized,
        val accountsFinancialData: List<Account>? = null,
        val positionsFinancialData: List<Position>? = null,
        val refreshes: List<RefreshesAccountGroups>? = null,
        val user : User? = null,
    ) : MvxStateNoArgs()

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<AssetDetailsViewModel, State>

    /**
     * Hilt creates the view model through the assisted Factory, with State passed as the initial
     * state.
     */
    companion object : MavericksViewModelFactory<AssetDetailsViewModel, State> by HiltMvxViewModelFactory<AssetDetailsViewModel, State, StateArgs>(AssetDetailsViewModel::class.java)
}
