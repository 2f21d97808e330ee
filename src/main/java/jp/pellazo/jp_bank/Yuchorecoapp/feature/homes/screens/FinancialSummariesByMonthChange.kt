/*
 * Reducer that picks which monthly summaries to display. It takes the summaries returned by
 * filterAll for accountId and finds the last period that has any entries. It then writes every
 * summary from the start up to that period into displayFinancialSummaries.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll

import kotlin.ranges.ClosedRange

/**
 * 选择的年月变化
 *
 * @property summaries 明细
 * @property accountId 账户ID
 */
data class FinancialSummariesByMonthChange(
    val summaries: List<FinancialSummaryList>,
    val accountId: String
) : (BankDetailsViewModel.State) -> BankDetailsViewModel.State {

    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {
        val showData = mutableListOf<FinancialSummaryList>()
        var isDefaultSelect = true
        var selectData: ClosedRange<ZonedDateTime>? = null

        //筛选匹配的账户
        val filters = filterAll(summaries, FilterFinancialSummariesByAccount(accountId))
        //预选时间：明细中最后一个有值的时间段，都没有值时为第一个时间段
        filters.forEach {
            // The first entry is always taken while isDefaultSelect is still true; later entries
            // replace it only when non-empty. So A(empty), B(3 items), C(empty) ends with B's
            // period, and an all-empty list ends with the first period.
            if (it.allSummaries.size > 0 || isDefaultSelect) {
                selectData = it.period
                isDefaultSelect = false
            }
        }

        //显示数据：从开头到预选时间段为止的明细
        if (selectData != null) {
            // The flag is reused to mean "still adding": entries are appended up to and including
            // the first whose period equals selectData, so the A, B, C example shows [A, B].
            isDefaultSelect = true
            filters.forEach {
                if (isDefaultSelect) {
                    showData.add(it)
                }
                if (selectData == it.period) {
                    isDefaultSelect = false
                }
            }
        }

        // With no filtered entries selectData stays null, and an empty list replaces the display
        // data.
        return state.copy(
            displayFinancialSummaries = showData
        )
    }
}
