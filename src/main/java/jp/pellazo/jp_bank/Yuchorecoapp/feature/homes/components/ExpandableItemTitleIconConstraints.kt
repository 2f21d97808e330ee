/*
 * Places an element 10 dp after the given icon's end, aligned to the parent's top; nothing
 * constrains its bottom or end.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ExpandableItemTitleIconConstraints(
    icon: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(anchor = icon.end, margin = 10.dp)
    top.linkTo(parent.top)
}
