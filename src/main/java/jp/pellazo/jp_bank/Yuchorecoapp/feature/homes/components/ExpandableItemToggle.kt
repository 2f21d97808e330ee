/*
 * Builds a callback that passes the negated, captured isExpand to onExpand.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

internal fun ExpandableItemToggle(
    isExpand: Boolean,
    onExpand: (isExpand: Boolean) -> Unit
) = {
    onExpand(!isExpand)
}
