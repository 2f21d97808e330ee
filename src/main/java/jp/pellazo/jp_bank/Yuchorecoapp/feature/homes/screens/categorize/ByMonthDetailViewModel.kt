/*
 * Holds one State for the by-month and by-year detail screens: both summary lists, the guidance
 * card, the unread setting and the chart's hand-scroll position. The two summary fetches start
 * flows in a scope the caller passes, so updates keep landing in State until that scope ends; the
 * guidance, unread-setting and read-marking calls are one-shot coroutines in viewModelScope.
 * Guidance is looked up only while the stored never-show flag is false.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxStateNoArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.MvxViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.StateArgs
import jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks.di.HiltMvxViewModelFactory
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceType
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.findFromType
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.handleResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The by-month (or by-year) detail screen: the summaries of every month and year, the guidance
 * card, the unread setting and the chart's long-press position.
 */
class ByMonthDetailViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val getFinancialSummaries: GetFinancialSummaries,
    private val getGuidanceList: GetGuidanceList,
    private val getShouldNeverShowGuidance: GetShouldNeverShowGuidance,
    private val setShouldNeverShowGuidance: SetShouldNeverShowGuidance,
    private val getUnreadSetting: GetUnreadSetting,
    private val updateTransactions: UpdateTransactions,
) : MvxViewModel<ByMonthDetailViewModel.State>(initialState) {

    /**
     * Both summary lists start empty, unreadSetting starts as DO_NOT_SHOW and handScrollPosition
     * as -1F until the matching fetch or setter replaces them.
     */
    data class State(
        val financialSummariesByMonth: List<FinancialSummaryList> = listOf(),
        val financialSummariesByYear: List<FinancialSummaryList> = listOf(),
        val guidance: Guidance? = null,
        /**
         * y軸の長押しが可能と確定した位置を指定した座標系
         */
        val handScrollPosition: Float = -1F,
        val unreadSetting: UnreadSetting = UnreadSetting.DO_NOT_SHOW,
    ) : MvxStateNoArgs()

    fun fetchUnreadSetting() {
        viewModelScope.launch {
            val unreadSetting = getUnreadSetting()
            setState { copy(unreadSetting = unreadSetting) }
        }
    }

    /**
     * The id is wrapped with isRead = true by UpdateTransactions.Param.from, and the call runs in
     * viewModelScope, so clearing the view model cancels it.
     */
    fun readTransaction(transactionId: String) {
        viewModelScope.launch {
            // Both outcomes are ignored: marking a transaction read changes nothing on screen.
            handleResult(
                { updateTransactions(UpdateTransactions.Param.from(transactionId, isRead = true)) },
                {},
                {}
            )
        }
    }

    /**
     * 家計簿記録/消費の情報を取得 (月毎); collected in the caller's scope.
     */
    fun fetchFinancialSummariesData(scope: CoroutineScope) {
        // Out-of-scope data is excluded; every emission replaces financialSummariesByMonth whole,
        // and cancelling the passed scope is what stops these updates.
        getFinancialSummaries(
            GetFinancialSummaries.Param(
                containsOutOfScope = false,
                monthOrYear = ByMonthOrYear.ByMonth
            )
        )
            .onEach { setState { copy(financialSummariesByMonth = it) } }
            .launchIn(scope)
    }

    /**
     * 家計簿記録/消費の情報を取得 (年毎); collected in the caller's scope.
     */
    fun fetchFinancialSummariesYearData(scope: CoroutineScope) {
        // The yearly twin of the monthly fetch; the two collectors are independent and their
        // emissions can land in any order.
        getFinancialSummaries(
            GetFinancialSummaries.Param(
                containsOutOfScope = false,
                monthOrYear = ByMonthOrYear.ByYear
            )
        )
            .onEach { setState { copy(financialSummariesByYear = it) } }
            .launchIn(scope)
    }

    /**
     * ガイダンスを取得
     */
    fun fetchGuidance() {
        viewModelScope.launch {
            // A stored never-show flag forces guidance to null and returns, so getGuidanceList is
            // not called at all.
            if (getShouldNeverShowGuidance()) {
                setState { copy(guidance = null) }
                return@launch
            }
            // Only the HOME_MONTH_INIT2 entry is kept; whatever findFromType returns for it is
            // stored as is.
            val guidance = getGuidanceList().findFromType(GuidanceType.HOME_MONTH_INIT2)
            setState { copy(guidance = guidance) }
        }
    }

    /**
     * ガイダンス非表示設定
     */
    fun updateShouldNeverShowGuidance(shouldNeverShowGuidance: Boolean) {
        viewModelScope.launch {
            // The card is hidden before the flag is saved, so it disappears even while the save is
            // pending; false leaves any shown guidance in place and only saves the flag.
            if (shouldNeverShowGuidance) {
                setState { copy(guidance = null) }
            }
            setShouldNeverShowGuidance(shouldNeverShowGuidance)
        }
    }

    /**
     * Empties the monthly list; a still-active collector from fetchFinancialSummariesData refills
     * it on its next emission.
     */
    fun clearFinancialSummaryList() =
        setState { copy(financialSummariesByMonth = emptyList()) }

    fun clearFinancialSummaryYearList() =
        setState { copy(financialSummariesByYear = emptyList()) }

    /**
     * @see State.handScrollPosition
     */
    fun setHandScrollPosition(handScrollPosition: Float) =
        setState { copy(handScrollPosition = handScrollPosition) }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ByMonthDetailViewModel, State>

    companion object : MavericksViewModelFactory<ByMonthDetailViewModel, State> by HiltMvxViewModelFactory<ByMonthDetailViewModel, State, StateArgs>(
        ByMonthDetailViewModel::class.java
    )
}
