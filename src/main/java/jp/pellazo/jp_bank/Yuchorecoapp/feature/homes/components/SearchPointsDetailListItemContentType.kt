/*
 * Maps a list position to a content type by passing items[index] to contentType; since items may
 * hold nulls, contentType must accept null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import kotlin.jvm.functions.Function1

class SearchPointsDetailListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
