/*
 * Builds constraints centering an element vertically in the parent and horizontally between the
 * given anchor's end and the parent end.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ExpandableItemDetailEndConstraints(
    anchor: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    linkTo(top = parent.top, bottom = parent.bottom)
    linkTo(start = anchor.end, end = parent.end)
}
