package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

class SearchDetailListItemContent(
    private val items: List<FinancialSummary>,
    private val currencyCode: String,
    private val unreadSetting: UnreadSetting,
    private val dirty: Int,
    private val onUnreadClick: (FinancialSummary) -> Unit,
    private val navController: NavController
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Renders a search row, skipping it when the change flags show no change.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C145@6504L22:LazyDsl.kt#428nma")
        var itemDirty = changed
        // The scope bits record 4 if the scope changed and 2 if it did not, unless the caller
        // already supplied them.
        if ((changed and 0xe) == 0) {
            itemDirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        // The index bits record 32 if the index changed and 16 if it did not.
        if ((changed and 0x70) == 0) {
            itemDirty = itemDirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip recomposition when neither the scope nor the index changed
        if ((itemDirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val filteredCountry = items[index]
            val it: Function0<Unit> = SearchDetailListUnreadClick(onUnreadClick, filteredCountry)
            // Unread clicks report the summary, and row clicks open its transaction.
            DetailListItem(
                filteredCountry,
                currencyCode,
                unreadSetting,
                it,
                SearchDetailListOpenTransaction(navController, filteredCountry),
                composer,
                (dirty shr 12 and 0x70) or 8 or (dirty shr 12 and 0x380)
            )
        }
    }
}
