package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

// Maps a list index to the key of the item at that index
internal fun ByMonthDetailKeyLambda(
    items: List<ByMonthDetailItem>,
    key: (ByMonthDetailItem) -> Any
): (Int) -> Any {
    // The index must be valid in items; the list is captured, so keys follow it, not a later list.
    return { index ->
        key(items[index])
    }
}
