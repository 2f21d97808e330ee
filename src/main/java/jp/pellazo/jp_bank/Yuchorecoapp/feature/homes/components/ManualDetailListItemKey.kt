/*
 * Turns an item-based key lookup into a position-based one: for an index it takes items[index] and
 * passes it to key, and the lookup fails for an index out of range.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import kotlin.jvm.functions.Function1

class ManualDetailListItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
