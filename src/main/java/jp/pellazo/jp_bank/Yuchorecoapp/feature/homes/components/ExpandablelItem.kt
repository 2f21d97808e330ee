/*
 * Builds a collapsible card of financial accounts. ExpandableItem draws a bordered card with a
 * clickable header row and an arrow, ExpandableItemTitle fills that header with an icon, two lines
 * of text and an optional warning mark, and ExpandableItemContent fills the body. The body groups
 * AssetList entries by institution and writes a header for each group. Each account is drawn by
 * ExpandableItemDetail, which also lists the account's positions while its own remembered flag is
 * set. The card's open state belongs to the caller through isExpand and onExpand, and every unread
 * badge here is driven by unreadSetting.with(isUnread).
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.BadgedIcon
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.*
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.AssetList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType.AssetDetailType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * Stateless card shell: isExpand only chooses the arrow icon, and a click reports the negated
 * value through onExpand, so the caller must store the new value and recompose for anything to
 * change.
 */
@Composable
fun ExpandableItem(
    isExpand: Boolean,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onExpand: (Boolean) -> Unit
) {
    CustomCard(
        containerColor = tlv_colors_white,
        border = BorderStroke(1.dp, tlv_colors_secondary_10),
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(14.dp)
                .clickable {
                    // Sends the requested next state rather than toggling anything locally; if
                    // isExpand is true, onExpand receives false.
                    onExpand(!isExpand)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the arrow icon does not use, so a long
            // title never pushes the icon out of the row.
            Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) { title() }
            Icon(
                painter = painterResource(
                    id = if (isExpand) R.drawable.ic_arrowup_circle else R.drawable.ic_arrowdown_circle
                ),
                contentDescription = null,
                tint = tlv_colors_secondary_80
            )
        }
        // Emitted on every composition whatever isExpand is, so showing or hiding the body is up
        // to the caller.
        content()
    }

}

/**
 * Header content for ExpandableItem: triple.first must be a drawable resource id, triple.second is
 * drawn small on top and triple.third bold and large below it.
 */
@Composable
fun ExpandableItemTitle(
    triple: Triple<Int, String, String>,
    isWarning: Boolean,
    isUnread: Boolean,
    unreadSetting: UnreadSetting
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // warning is only attached to a composable when isWarning is true; leaving a created ref
        // unused does not affect the layout.
        val (icon, text1, text2, warning) = createRefs()

        BadgedIcon(
            painter = painterResource(id = triple.first),
            enableBadge = unreadSetting.with(isUnread),
            modifier = Modifier.constrainAs(icon) {
                centerVerticallyTo(parent)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            tlv_colors_primary_100
        )

        Text(text = triple.second,
            modifier = Modifier.constrainAs(text1) {
                // The label starts 8dp after the icon, and the value line below reuses the label's
                // start, so both lines stay aligned whatever the icon's width.
                start.linkTo(icon.end, margin = 8.dp)
                top.linkTo(parent.top, margin = 4.dp)
            },
            color = tlv_colors_secondary_80,
            fontSize = 14.sp)
        Text(text = triple.third,
            modifier = Modifier.constrainAs(text2) {
                start.linkTo(text1.start)
                top.linkTo(text1.bottom, margin = 4.dp)
            },
            color = tlv_colors_secondary_110,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold)

        // The warning mark is pinned to the parent's end and centred vertically, independent of
        // the text refs, so long text can run under it.
        if (isWarning) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                modifier = Modifier.constrainAs(warning) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
                tint = tlv_colors_tertiary_attention_100
            )
        }
    }
}

/**
 * Body of the card: draws a divider, regroups the sorted accounts, then emits an optional header
 * and one detail row per account in the order the groups were first seen.
 */
@Composable
fun ExpandableItemContent(
    assetList: AssetList,
    assetDetailType: AssetDetailType,
    positions: List<Position>,
    isUnread: Boolean,
    unreadSetting: UnreadSetting
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
        )

        //combine account with the same institution
        val accountMap = mutableMapOf<String, MutableList<AssetList.Asset>>()
        assetList.sortedFinancial.forEach {
            // OtherAsset entries are keyed by institutionAccountName, and all other types by
            // institutionName. Entries with equal keys merge into one group, so two accounts at
            // the same institution give one header and two rows.
            val institutionName = if (assetDetailType == AssetDetailType.OtherAsset)
                it.account.institutionAccountName
            else it.account.institutionName
            // mutableMapOf keeps insertion order, so entries A(X), B(Y), C(X) produce groups X:[A,
            // C] then Y:[B].
            accountMap.getOrPut(institutionName) { mutableListOf() }.add(it)
        }
        accountMap.forEach {
            // OtherAsset groups get no header row, so their entries appear as one continuous list.
            if (assetDetailType != AssetDetailType.OtherAsset) {
                ExpandableItemHeader(it.key)
            }

            it.value.forEach {
                // Only positions whose accountId matches this account are passed down, so each row
                // lists only its own holdings.
                val relatedPositionList =
                    positions.filter { position -> position.accountId == it.account.id }

                // remember has no key, so the flag belongs to this row's position in the loop. It
                // starts open when the full positions list is non-empty and keeps its value across
                // recompositions.
                val isDetailExpand = remember {
                    mutableStateOf(positions.isNotEmpty())
                }
                ExpandableItemDetail(
                    modifier = Modifier
                        .clickable {
                            // Both the starting value and this guard test the full positions list,
                            // not relatedPositionList. An account with no related positions can
                            // still toggle, but its detail then has nothing to list.
                            if (positions.isNotEmpty()) {
                                isDetailExpand.value = !isDetailExpand.value
                            }
                        }
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 11.dp, end = 16.dp, bottom = 11.dp),
                    accountNumber = it.accountNumber,
                    institutionAccountName = it.account.institutionAccountName,
                    isWarning = it.isWarning,
                    positions = relatedPositionList,
                    isItemExpand = isDetailExpand.value,
                    unreadSetting = unreadSetting,
                    isUnread = isUnread
                ) {
                    Text(
                        text = it.displayedBalance,
                        modifier = Modifier.padding(end = if (relatedPositionList.isNotEmpty()) 0.dp else 22.dp),
                        color = tlv_colors_secondary_110,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (relatedPositionList.isNotEmpty()) {
                        Image(
                            painter = painterResource(id = if (isDetailExpand.value) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down),
                            contentDescription = null,
                            modifier = Modifier.width(22.dp)
                        )
                    }

                }

            }
        }


    }
}

/**
 * The 48dp spacer matches the Warning box in ExpandableItemDetail, so the header text and divider
 * start where account names start.
 */
@Composable
fun ExpandableItemHeader(categoryText: String) {
    Row(verticalAlignment = Alignment.Top) {
        Spacer(Modifier.width(48.dp))
        Column {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = categoryText,
                    modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Divider(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
            )
        }

    }

}

/**
 * The box keeps its size when isWarning is false, so rows with and without a warning share the
 * same indent.
 */
@Composable
fun Warning(modifier: Modifier = Modifier, isWarning: Boolean = false) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (isWarning) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                tint = tlv_colors_tertiary_attention_100
            )
        }
    }
}

/**
 * rowScope fills the trailing end of the row (here the balance and chevron). The modifier, and
 * with it the caller's click handler, applies only to the inner row, not to the warning box or the
 * position list.
 */
@Composable
fun ExpandableItemDetail(
    modifier: Modifier = Modifier,
    accountNumber: String,
    institutionAccountName: String,
    isWarning: Boolean,
    positions: List<Position> = emptyList(),
    isItemExpand: Boolean,
    unreadSetting: UnreadSetting,
    isUnread: Boolean,
    rowScope: @Composable RowScope.() -> Unit,
) {
    Column {
        Row(verticalAlignment = Alignment.Top) {
            Warning(
                modifier = Modifier.size(48.dp),
                isWarning = isWarning
            )
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Column(modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f, false)
                ) {
                    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                        val (text, badge) = createRefs()

                        // Long names wrap to at most two lines and are then cut with an ellipsis,
                        // and the 4dp end padding keeps the badge dot off the last character.
                        Text(
                            text = institutionAccountName,
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .constrainAs(text) {
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                },
                            color = tlv_colors_secondary_110,
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2
                        )
                        // The 10dp dot is tied to the text's end and top edges, so it follows the
                        // name's width.
                        if (unreadSetting.with(isUnread)) {
                            Box(
                                Modifier
                                    .clip(CircleShape)
                                    .size(10.dp)
                                    .background(BadgeDefaults.containerColor)
                                    .constrainAs(badge) {
                                        start.linkTo(text.end)
                                        top.linkTo(text.top)
                                    })
                        }
                    }
                    // The account number line is omitted for an empty string, and the name column
                    // then holds only the name.
                    if (accountNumber != "") {
                        Text(
                            text = accountNumber,
                            color = tlv_colors_secondary_60,
                            fontSize = 13.sp
                        )
                    }
                }


                Spacer(modifier = Modifier.width(8.dp))

                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    rowScope()
                }
            }

        }
        // Positions are only composed while isItemExpand is true. Each line is indented 60dp and
        // shows toStringMoney of the position's value and currency.
        if (isItemExpand) {
            positions.forEach { position ->
                PositionDetailListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 60.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
                    title = position.name,
                    content = toStringMoney(position.value, position.currency)
                )
            }
        }
    }
}
