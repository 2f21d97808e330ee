/*
 * List helpers that trim matching items off the end and find the first match, with zero as the
 * fallback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

fun <T> List<T>.dropLastWhileIndexed(predicate: (T, Int) -> Boolean): List<T> {
    var index = lastIndex
    if (isEmpty()) return emptyList()
    val iterator = listIterator(size)
    while (iterator.hasPrevious()) {
        // Walking backward, previous() leaves nextIndex at the failing item's position, so take
        // keeps that item. For [1, 2, 0, 0] with zeros dropped, 2 fails at 1 and take(2) gives [1,
        // 2].
        if (!predicate(iterator.previous(), index--)) {
            return take(iterator.nextIndex() + 1)
        }
    }
    return emptyList()
}

/**
 * A match at index 0 and no match at all both give 0.
 */
fun <T> List<T>.indexOfFirstOrZero(predicate: (T) -> Boolean): Int {
    var index = 0
    for (item in this) {
        if (predicate(item)) {
            return index
        }
        index++
    }
    // no element matched
    return 0
}
