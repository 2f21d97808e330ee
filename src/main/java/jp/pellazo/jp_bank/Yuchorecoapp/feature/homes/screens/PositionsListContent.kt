/*
 * Fills a lazy list with one row per Position. Each row is a full-width PositionDetailListItem
 * showing the position's name and its value formatted with its currency.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.PositionDetailListItem
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position

internal class PositionsListContent(
    private val positions: List<Position>,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumnScope: LazyListScope) {
        // Rows are addressed by index with no key, using the list captured at construction.
        lazyColumnScope.items(positions.size) { index ->
            val position = positions[index]
            PositionDetailListItem(
                Modifier.fillMaxWidth().padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 8.dp,
                    bottom = 16.dp
                ), position.name, toStringMoney(position.value, position.currency)
            )
        }
    }
}
