/*
 * Pins an element to the parent's start and centers it vertically through separate top and bottom
 * links.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.constraintlayout.compose.ConstrainScope

internal val ExpandableItemTitleConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
}
