/*
 * Rebuilds a session with its how-to-change-start-date field replaced by the given string, as a
 * suspending session-to-session function that other code can pass along.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetHowToChangeStartDateTransform(
    private val howToChange: String,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setHowToChangeStartDate(howToChange)
            .build()
    }
}
