/*
 * Applies transform only when predicate holds. Otherwise the first form returns the receiver
 * unchanged, and the second returns alt, so its result type can differ.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

fun <T> T.ifTransform(predicate: (T) -> Boolean, transform: (T) -> T): T {
    return if (predicate(this)) {
        transform(this)
    } else {
        this
    }
}

/**
 * alt is evaluated before the call, even when it ends up unused.
 */
fun <T, S> T.ifTransform(alt: S, predicate: (T) -> Boolean, transform: (T) -> S): S {
    return if (predicate(this)) {
        transform(this)
    } else {
        alt
    }
}
