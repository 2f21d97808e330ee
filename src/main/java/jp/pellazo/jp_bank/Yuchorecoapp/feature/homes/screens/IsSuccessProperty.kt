/*
 * Wraps State.isSuccess as a one-argument property reference whose JVM getter is isSuccess
 * returning boolean.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

@Suppress("UNCHECKED_CAST")
private object IsSuccessProperty : PropertyReference1Impl(
    SecuritiesPositionsDetailsViewModel.State::class.java,
    "isSuccess",
    "isSuccess()Z",
    0
) {
    /**
     * A receiver that is not a State fails the cast.
     */
    override operator fun get(receiver: Any?) =
        (receiver as SecuritiesPositionsDetailsViewModel.State).isSuccess
}
