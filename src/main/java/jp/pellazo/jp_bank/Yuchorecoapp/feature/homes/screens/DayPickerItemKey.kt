package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/** Maps a list index to the key of the item at that index. */
private class DayPickerItemKey(
    private val key: (Int) -> Any?,
    private val items: List<Int>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; the key comes from the item's
     * value, not its position.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
