/*
 * Renders one collapsible asset section: the header shows the display type's icon, its name, the
 * list's formatted balance and a warning flag, and the body lists the positions. ExpandableItem
 * reports each toggle through onExpand, which writes it into saveable state that is read back as
 * both isExpand and the content guard. Unread marks are turned off in both header and body.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetDisplayResourceType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.AssetList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

@Composable
fun AssetDetailItem(
    assetList: AssetList,
    assetDetailType: AccountSubType.AssetDetailType,
    assetDisplayType: AssetDisplayResourceType,
    positions: List<Position>,
) {
    // rememberSaveable keeps the flag across recomposition and configuration changes, and the
    // initial true makes the section open expanded.
    val isExpand = rememberSaveable { mutableStateOf(true) }
    ExpandableItem(
        isExpand = isExpand.value,
        title = {
            ExpandableItemTitle(
                triple = assetDisplayType.run {
                    // Inside run, iconResourceId and displayName resolve on assetDisplayType,
                    // giving the header its icon, label and balance text in that order.
                    Triple(
                        iconResourceId,
                        displayName,
                        assetList.formattedBalance()
                    )
                },
                isWarning = assetList.isWarning,
                isUnread = false,
                unreadSetting = UnreadSetting.DO_NOT_SHOW
            )
        },
        content = {
            if (isExpand.value) {
                // This is composed only while the flag is true, so collapsing drops the body from
                // composition.
                ExpandableItemContent(
                    assetList = assetList,
                    assetDetailType = assetDetailType,
                    positions = positions,
                    isUnread = false,
                    unreadSetting = UnreadSetting.DO_NOT_SHOW
                )
            }
        },
        onExpand = { isExpand.value = it }
    )
}

@ExperimentalMaterial3Api
@Composable
private fun AssetDetailItemPreview() {
    // The full-size Box gives the item the whole preview surface.
    Box(modifier = Modifier.fillMaxSize()) {
        // An empty asset list previews the section with no positions.
        AssetDetailItem(
            assetList = AssetList(
                assets = listOf(),
                monthValue = 1,
                isAsset = true
            ),
            assetDetailType = AccountSubType.AssetDetailType.Investment,
            assetDisplayType = AssetDisplayResourceType.FloatingDeposit,
            positions = emptyList()
        )
    }
}
