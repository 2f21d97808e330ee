/*
 * Returns null as the type for every index; reading `items` first makes an out-of-range index
 * throw.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetDisplayResourceType

class ByAssetBalanceScreenPageTypeFn(private val items: List<AssetDisplayResourceType>) : (Int) -> Any? {
override fun invoke(p1: Int): Any? {
items.get(index = p1)
return null
}
}
