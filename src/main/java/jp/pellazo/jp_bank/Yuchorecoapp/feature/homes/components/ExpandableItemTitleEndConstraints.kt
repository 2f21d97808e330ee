/*
 * Centers an element vertically and pins its end to the parent's end with an 11.25 dp margin.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val ExpandableItemTitleEndConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(anchor = parent.end, margin = 11.25.dp)
}
