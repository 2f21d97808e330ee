/*
 * Backs a by-category detail screen as a Mavericks view model whose single State holds categories,
 * expense summaries, guidance and the unread setting. Categories start loading on construction
 * through a flow that is collected on the IO dispatcher, with load status recorded in a separate
 * Async field. Monthly and yearly summaries come from flows that the caller collects in its own
 * scope; each emission is filtered to one category's expenses and replaces the list in State.
 * Guidance and the unread setting are read once per call in viewModelScope, and marking a
 * transaction read changes no state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.AssistedViewModelFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceType
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.findFromType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class ByCategoryDetailViewModel @AssistedInject constructor(
    @Assisted initialState: ByCategoryDetailViewModel.State,
    private val getCategories: GetCategories,
    private val getFinancialSummaries: GetFinancialSummaries,
    private val getGuidanceList: GetGuidanceList,
    private val getShouldNeverShowGuidance: GetShouldNeverShowGuidance,
    private val setShouldNeverShowGuidance: SetShouldNeverShowGuidance,
    private val getUnreadSetting: GetUnreadSetting,
    private val updateTransactions: UpdateTransactions,
    private val dispatchers: AppDispatchers,
) : MvxViewModel<ByCategoryDetailViewModel.State>(initialState) {

    /**
     * Holds the loaded data in plain fields beside the Async fields, which track only whether each
     * load is running or has finished.
     */
    data class State(
        val categoriesDataAsync: Async<Unit> = Uninitialized,
        val financialSummariesAsync: Async<Unit> = Uninitialized,

        val categoriesData: List<Category>? = null,
        val guidance: Guidance? = null,
        val financialSummariesByAccount: List<FinancialSummaryList> = listOf(),
        /**
         * y軸の長押しが可能と確定した位置を指定した座標系
         */
        val handScrollPosition: Float = -1F,

        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW,
        val financialSummariesYearByAccount: List<FinancialSummaryList> = listOf(),
    ) : MvxStateNoArgs()

    var totalMoneyHeightDp: Float = 0F

    private fun setCategoriesData(categoriesData: List<Category>) {
        setState {
            copy(categoriesData = categoriesData)
        }
    }

    /**
     * Starts the categories load as soon as the view model is created, so the screen does not need
     * to request it.
     */
    init {
        getCategoriesData()
    }

    /**
     * The state is read only for the log line. categoriesDataAsync turns Success only after the
     * flow completes, and it stays Loading while the flow keeps emitting. setCategoriesData runs
     * on every emission.
     */
    fun getCategoriesData() = withState { state ->
        suspend {
            Timber.d("Got Log / getCategory: $state")
            getCategories().collect {
                setCategoriesData(it)
            }
        }.execute(
            dispatcher = dispatchers.io,
            reducer = {
                copy(categoriesDataAsync = it)
            }
        )
    }

    /**
     * Until this runs, unreadSetting keeps its DO_NOT_SHOW default.
     */
    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val unreadSetting = getUnreadSetting()
            setState {
                copy(unreadSetting = unreadSetting)
            }
        }
    }

    /**
     * Success and error are both ignored, so a failed update leaves no trace in State.
     */
    fun readTransaction(transactionId: String) {
        viewModelScope.launch {
            handleResult(
                callUseCase = {
                    updateTransactions(
                        UpdateTransactions.Param.from(
                            transactionId,
                            isRead = true
                        )
                    )
                },
                success = {},
                error = {}
            )
        }
    }

    /**
     * 家計簿記録/消費の情報を取得 (月毎)
     */
    fun fetchFinancialSummariesData(categoryId: String, scope: CoroutineScope) {
        // Each call starts a new collection in the given scope, and an earlier collection keeps
        // running until its own scope ends. Every emission replaces financialSummariesByAccount in
        // full.
        getFinancialSummaries(
            GetFinancialSummaries.Param(
                containsOutOfScope = false,
                monthOrYear = ByMonthOrYear.ByMonth
            )
        )
            .onEach {
                // Keeps only expense entries that belong to the selected category or have it as
                // their parent. For categoryId "A", an entry with categoryId "A" and one with
                // parentId "A" both pass, but an income entry under "A" does not.
                val filtered = it.filterAll { f -> f.categoryType == CategoryType.Expense && (f.categoryId == categoryId || f.parentId == categoryId) }
                setState { copy(financialSummariesByAccount = filtered) }
            }
            .launchIn(scope)
    }

    /**
     * 家計簿記録/消費の情報を取得 (年毎)
     */
    fun fetchFinancialSummariesYearData(categoryId: String, scope: CoroutineScope) {
        // Reads local data only (containsOutOfScope = false), and the caller's scope decides how long
        // collection lasts.
        getFinancialSummaries(
            GetFinancialSummaries.Param(
                containsOutOfScope = false,
                monthOrYear = ByMonthOrYear.ByYear
            )
        )
            .onEach {
                // Same predicate as the monthly fetch, so both lists cover the same category set
                // and differ only in period.
                val filtered = it.filterAll { f -> f.categoryType == CategoryType.Expense && (f.categoryId == categoryId || f.parentId == categoryId) }
                setState { copy(financialSummariesYearByAccount = filtered) }
            }
            .launchIn(scope)
    }

    /**
     * ガイダンスを取得
     */
    fun fetchGuidance() {
        viewModelScope.launch {
            // 非表示設定を確認
            if (getShouldNeverShowGuidance.invoke()) {
                setState { copy(guidance = null) }
                return@launch
            }
            val guidanceList = getGuidanceList.invoke()
            // Only guidance of the HOME_CATEGORY_INIT2 type is shown on this screen.
            val guidance = guidanceList.findFromType(GuidanceType.HOME_CATEGORY_INIT2)
            setState { copy(guidance = guidance) }
        }
    }

    /**
     * ガイダンス非表示設定
     */
    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        viewModelScope.launch {
            // 表示中の場合は一度閉じる
            if (shouldNeverShowGuidance) {
                setState { copy(guidance = null) }
            }
            setShouldNeverShowGuidance.invoke(shouldNeverShowGuidance)
        }
    }

    /**
     * 帯グラフの情報をクリアする
     */
    fun clearFinancialSummaryList() =
        setState { copy(financialSummariesByAccount = emptyList()) }

    fun clearFinancialSummaryByYearList() =
        setState { copy(financialSummariesYearByAccount = emptyList()) }

    /**
     * @see State.handScrollPosition
     */
    fun setHandScrollPosition(handScrollPosition: Float) =
        setState { copy(handScrollPosition = handScrollPosition) }

    /**
     * Lets Hilt build the view model with initialState passed in as the assisted argument.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ByCategoryDetailViewModel, State>

    /**
     * Mavericks creates the view model through this companion, which hands the work to the
     * Hilt-backed factory.
     */
    companion object : MavericksViewModelFactory<ByCategoryDetailViewModel, State> by HiltMvxViewModelFactory<ByCategoryDetailViewModel, State, StateArgs>(ByCategoryDetailViewModel::class.java)
}
