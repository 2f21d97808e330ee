/*
 * Turns a key function taking an index and an item into one taking only the index; an out-of-range
 * index throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetDisplayResourceType

class ByAssetBalanceScreenPageKeyFn(private val key: (Int, AssetDisplayResourceType) -> Any, private val items: List<AssetDisplayResourceType>) : (Int) -> Any {
override fun invoke(p1: Int): Any {
return key.invoke(p1, items.get(index = p1))
}
}
