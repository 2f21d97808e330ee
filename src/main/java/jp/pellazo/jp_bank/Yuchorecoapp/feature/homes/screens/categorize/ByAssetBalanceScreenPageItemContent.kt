/*
 * Renders one list row: the item's name and icon, its amount formatted as money, its percent share
 * of the chart total, and its color.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetDisplayResourceType
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.TransactionListItem
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

@Composable
fun ByAssetBalanceScreenPageItemContent(items: List<AssetDisplayResourceType>, pieChartData: Pair<List<Double>, *>, colorList: List<Color>, onItemClick: (String) -> Unit, index: Int) {
// The same index reads `items`, the chart values and `colorList`, so all three must hold it, or
// the call throws.
val item = items.get(index = index)
val percentage = pieChartData.first.get(index = index).toDouble()
// For example, with values [300, 100] and index 0, the share is 100 * 300 / 400 = 75.0; a zero
// total gives 0.0.
val totalSum = pieChartData.first.sum()
// Share of this item in the chart total, in percent
val normalizedPercentage = if (totalSum != 0.0) 100 * (percentage / totalSum) else 0.0
// The click lambda is rebuilt only when `onItemClick` or the item changes, and it passes
// `item.name`.
val onClick = remember(onItemClick, item) { { onItemClick(item.name) } }
TransactionListItem(Modifier.fillMaxWidth().padding(start = 20.dp), item.iconResourceId, item.displayName, normalizedPercentage.toFloat(), percentage.toStringMoney(), 0, false, colorList.get(index = index), false, UnreadSetting.DO_NOT_SHOW, onClick)
}
