/*
 * Returns a copy of the session whose twoFactor field is set to the screen string passed at
 * construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class WipScreenUpdate(private val screen: String) {
    operator fun invoke(session: SessionProto): SessionProto {
        return session
            .toBuilder()
            .setTwoFactor(screen)
            .build()
    }
}
