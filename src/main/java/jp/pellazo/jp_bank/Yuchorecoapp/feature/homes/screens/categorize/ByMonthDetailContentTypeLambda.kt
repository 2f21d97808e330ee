package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

// Maps a list index to the content type of the item at that index
internal fun ByMonthDetailContentTypeLambda(
    items: List<ByMonthDetailItem>,
    contentType: (ByMonthDetailItem) -> Any?
): (Int) -> Any? {
    // The index must be valid in items, which is the list captured here.
    return { index ->
        contentType(items[index])
    }
}
