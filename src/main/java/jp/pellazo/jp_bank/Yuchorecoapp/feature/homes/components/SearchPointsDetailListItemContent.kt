package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlin.jvm.functions.Function4

class SearchPointsDetailListItemContent(
    private val items: List<FinancialSummary>,
    private val unreadSetting: UnreadSetting,
    private val dirty: Int,
    private val onUnreadClick: (FinancialSummary) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Renders a points row, using the same change-flag skip as the other lists.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C145@6504L22:LazyDsl.kt#428nma")
        var itemDirty = changed
        // The scope bits record 4 if the scope changed and 2 if it did not, unless they were
        // already given.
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
            PointsDetailListItem(
                filteredCountry,
                unreadSetting,
                SearchPointsDetailListUnreadClick(onUnreadClick, filteredCountry),
                composer,
                dirty shr 6 and 0x70 or 8
            )
        }
    }
}
