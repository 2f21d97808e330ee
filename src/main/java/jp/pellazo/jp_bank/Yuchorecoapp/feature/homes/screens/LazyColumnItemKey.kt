package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * index に対応する items の要素を key に渡して返す。
 */
class LazyColumnItemKey<T>(private val key: (T) -> Any?, private val items: List<T>) :
    (Int) -> Any? {
    /**
     * Looks up items[i], so i must be a valid index of items.
     */
    override fun invoke(i: Int): Any? = key(items[i])
}
