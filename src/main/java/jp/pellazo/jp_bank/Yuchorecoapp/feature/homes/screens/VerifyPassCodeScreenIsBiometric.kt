/*
 * Exposes the isBiometric flag of SessionViewModel.State as a property-reference object, so
 * callers can read it through a reflective getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

internal object VerifyPassCodeScreenIsBiometric : PropertyReference1Impl(SessionViewModel.State::class.java, "isBiometric", "isBiometric()Z", 0) {
    override fun get(receiver: Any?) = (receiver as SessionViewModel.State).isBiometric
}
