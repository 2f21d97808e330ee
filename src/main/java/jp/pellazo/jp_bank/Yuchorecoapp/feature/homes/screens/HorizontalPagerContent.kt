package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.google.accompanist.pager.PagerScope
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

private class HorizontalPagerContent(
    private val account: Account,
    private val totalValue: Double,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override operator fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // Compose skips this call only when the changed bits show no parameter changed and the
        // composer allows skipping; otherwise the header is recomposed.
        if ((changed and 641) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace markers are emitted only while a trace is being recorded, and each start here is
        // paired with the end below.
        if (isTraceInProgress()) {
            traceEventStart(
                -716761425,
                changed,
                -1,
                "jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecuritiesPositionDetailScreen.<anonymous>.<anonymous>.<anonymous> (SecuritiesPositionDetail.kt:172)"
            )
        }
        SecuritiesPositionHeader(account, totalValue, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
