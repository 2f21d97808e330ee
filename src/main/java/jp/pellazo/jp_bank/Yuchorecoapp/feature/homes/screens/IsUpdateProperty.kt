/*
 * Singleton Kotlin property reference to the Boolean isUpdate of
 * DigitalMoneyDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to State.isUpdate
internal object IsUpdateProperty : PropertyReference1Impl(
    DigitalMoneyDetailsViewModel.State::class.java,
    "isUpdate",
    "isUpdate()Z",
    0
) {
    /**
     * A receiver of any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as DigitalMoneyDetailsViewModel.State).isUpdate
}
