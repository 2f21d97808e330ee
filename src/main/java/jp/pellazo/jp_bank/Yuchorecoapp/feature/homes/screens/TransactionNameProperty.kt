/*
 * A shared property-reference object that reads transactionName from a State, described to
 * reflection by the property name and JVM getter signature given above.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Bridge property reference: ManualTransactionCreateViewModel.State::transactionName.
 */
internal object TransactionNameProperty : PropertyReference1Impl(
    ManualTransactionCreateViewModel.State::class.java,
    "transactionName",
    "getTransactionName()Ljava/lang/String;",
    0,
) {
    /**
     * The receiver must be a State, or the cast throws.
     */
    override operator fun get(receiver: Any?): Any? =
        (receiver as ManualTransactionCreateViewModel.State).transactionName
}
