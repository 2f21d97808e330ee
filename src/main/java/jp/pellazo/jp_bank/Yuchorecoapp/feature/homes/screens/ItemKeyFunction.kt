/*
 * Turns a list index into a key by applying key to the Position at that index; an out-of-range
 * index throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position

private class ItemKeyFunction(
    private val key: Function1<Any?, Any>,
    private val items: List<Position>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key.invoke(items[index])
}
