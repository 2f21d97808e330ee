/*
 * A shared property-reference object that reads shouldRepeat from a
 * ManualTransactionCreateViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Bridge property reference: ManualTransactionCreateViewModel.State::shouldRepeat.
 */
internal object ShouldRepeatProperty : PropertyReference1Impl(
    ManualTransactionCreateViewModel.State::class.java,
    "shouldRepeat",
    "getShouldRepeat()Z",
    0,
) {
    /**
     * The receiver must be a State, since any other or null receiver fails the cast; the Boolean
     * comes back boxed.
     */
    override operator fun get(receiver: Any?): Any? =
        (receiver as ManualTransactionCreateViewModel.State).shouldRepeat
}
