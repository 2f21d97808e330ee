/*
 * Stacks an element directly below the given title reference and aligns their start edges, with no
 * margins.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ExpandableItemTitleTextConstraints(
    title: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(title.bottom)
    start.linkTo(title.start)
}
