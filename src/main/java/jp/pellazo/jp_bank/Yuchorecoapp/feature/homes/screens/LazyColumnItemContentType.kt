/*
 * Adapts a per-item contentType function to index-based lookup.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class LazyColumnItemContentType<T>(private val contentType: (T) -> Any?, private val items: List<T>) :
    (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
