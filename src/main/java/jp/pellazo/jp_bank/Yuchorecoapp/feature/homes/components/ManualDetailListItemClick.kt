package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import kotlin.jvm.functions.Function0

/**
 * Binds one summary to the item click callback, so each row reports its own summary.
 */
internal class ManualDetailListItemClick(
    private val onItemClick: (FinancialSummary) -> Unit,
    private val summary: FinancialSummary
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(summary)
    }
}
