/*
 * Wraps State.positionsFinancialData as a one-argument property reference, giving the property
 * name and its JVM getter signature.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

@Suppress("UNCHECKED_CAST")
private object PositionsDetailsProperty : PropertyReference1Impl(
    SecuritiesPositionsDetailsViewModel.State::class.java,
    "positionsFinancialData",
    "getPositionsFinancialData()Ljava/util/List;",
    0
) {
    /**
     * A receiver that is not a State throws ClassCastException.
     */
    override operator fun get(receiver: Any?) =
        (receiver as SecuritiesPositionsDetailsViewModel.State).positionsFinancialData
}
