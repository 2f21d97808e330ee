/*
 * Centers an element vertically in its parent and pins its start to the parent's start.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.constraintlayout.compose.ConstrainScope

internal val ExpandableItemDetailStartConstraints: ConstrainScope.() -> Unit = {
    linkTo(top = parent.top, bottom = parent.bottom)
    start.linkTo(parent.start)
}
