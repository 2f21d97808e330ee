package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import kotlin.jvm.functions.Function4

class ManualDetailListItemContent(
    private val items: List<FinancialSummary>,
    private val currencyCode: String,
    private val dirty: Int,
    private val onItemClick: (FinancialSummary) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Renders row index. It records whether the scope and the index changed so that an unchanged
     * row can skip.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C145@6504L22:LazyDsl.kt#428nma")
        var itemDirty = changed
        // This runs only when the caller left the scope bits (0xe) unset. It records 4 if the
        // scope changed and 2 if it did not.
        if ((changed and 0xe) == 0) {
            itemDirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        // The index bits (0x70) get 32 if the index changed and 16 if it did not.
        if ((changed and 0x70) == 0) {
            itemDirty = itemDirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip recomposition when neither the scope nor the index changed
        if ((itemDirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val financialSummary = items[index]
            // Manual rows never show the unread marker, so the unread action is a no-op.
            DetailListItem(
                financialSummary,
                currencyCode,
                UnreadSetting.DO_NOT_SHOW,
                ManualDetailListEmptyAction,
                ManualDetailListItemClick(onItemClick, financialSummary),
                composer,
                dirty shr 12 and 0x70 or 0xd88
            )
        }
    }
}
