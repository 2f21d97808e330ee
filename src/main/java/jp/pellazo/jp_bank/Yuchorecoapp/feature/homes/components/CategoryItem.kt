/*
 * Renders one selectable category card for a category picker, with its icon and title looked up
 * from the category's entity key. When the card carries exactly one detail entry, the header row
 * itself is the selection. Otherwise the header toggles a saved expanded flag that reveals one
 * tappable row per detail entry, each built by CategoryItemItemDetail. Every selection writes an
 * entity key into the activity-scoped SessionViewModel and then pops the back stack, so the picker
 * hands its result back through that shared session state rather than through a return value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.safeClickable
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.SelectionCategory
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

/**
 * The default model comes from mavericksActivityViewModel, so it is the SessionViewModel instance
 * scoped to the hosting activity and shared with other screens in that activity, which is how the
 * chosen key reaches the previous screen after navigateUp.
 */
@Composable
fun CategoryItemCard(
    details: List<SelectionCategory>,
    category: SelectionCategory,
    navController: NavController,
    model : SessionViewModel = mavericksActivityViewModel()
){
    // rememberSaveable keeps the flag across recreation, such as a rotation, and each card starts
    // collapsed.
    var expanded by rememberSaveable {
        mutableStateOf(false)
    }
    CategoryItemCard(
        backgroundColor = tlv_colors_white,
    ) {
        // The lookup runs twice, once per value. An unknown key yields resource 0 and an empty
        // title, and a 0 resource makes the icon checks below skip the Icon entirely.
        val resourceID = getCategoryIconClass(category.mtEntityKey)?.resourceID ?:0
        val title = getCategoryIconClass(category.mtEntityKey)?.title ?:""
        // With exactly one entry, the card selects the parent category's own mtEntityKey, not that
        // of details[0]. An empty list does not match this check and falls into the expandable
        // branch, which shows only a divider when opened.
        if (details.size == 1){
            // This path stores the key before calling navigateUp, while the detail rows call
            // navigateUp first and then store the key.
            Row(
                modifier = Modifier
                    .safeClickable(onClick = {
                        model.setEntityKey(category.mtEntityKey)
                        navController.navigateUp()
                    })
                    .padding(14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (resourceID != 0) Icon(
                    painter = painterResource(resourceID),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tlv_colors_primary_100
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = title,
                    color = tlv_colors_secondary_110,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The weighted spacer absorbs the leftover row width, so the icon and title stay
                // pinned to the start.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        else{
            // This header only flips the expanded flag and never selects anything. It uses plain
            // clickable, while the selecting rows use safeClickable.
            Row(
                modifier = Modifier
                    .clickable(onClick = {expanded = !expanded})
                    .padding(14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (resourceID != 0) Icon(
                    painter = painterResource(resourceID),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tlv_colors_primary_100
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = title,
                        color = tlv_colors_secondary_110,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The arrow points up while the card is open and down while it is closed.
                    if (expanded) {
                        Icon(
                            imageVector = Icons.Rounded.KeyboardArrowUp,
                            contentDescription = null,
                            tint = tlv_colors_secondary_80
                        )
                    }
                    else {
                        Icon(
                            imageVector = Icons.Rounded.KeyboardArrowDown,
                            contentDescription = null,
                            tint = tlv_colors_secondary_80
                        )
                    }
                }
            }
            // Inside the onClick lambda, `it` still names the forEach element, because a () ->
            // Unit lambda has no parameter of its own. Each row therefore captures its own entry:
            // tapping the second row stores details[1].mtEntityKey.
            if (expanded){
                Divider()
                details.forEach {
                    CategoryItemItemDetail(it.categoryName, onClick = {
                        navController.navigateUp()
                        model.setEntityKey(it.mtEntityKey)
                    })
                }
            }
        }
    }
}

/**
 * The 14dp leading spacer lines each detail title up with the header's 14dp padding, and the 16dp
 * top and bottom text padding sets the tap height. Only the innermost row carries the click
 * handler.
 */
@Composable
fun CategoryItemItemDetail(
    title : String,
    onClick : () -> Unit
){
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.safeClickable(onClick = onClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.width(14.dp))
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    color = tlv_colors_secondary_110,
                    fontSize = 15.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

}

/**
 * Previews a single detail row with a sample title and a click handler that does nothing.
 */
@Preview
@Composable
private fun CategoryItemItemDetailPreview() {
    CategoryItemItemDetail(
        title = "パーソナルケア",
        onClick = {}
    )

}
@Preview
@Composable
private fun CategoryItemItemPreview() {
}
