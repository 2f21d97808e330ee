package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * Why the session holds no authenticated user.
 */
sealed class SessionError : Exception() {
    /** The session was cleared (logout), so no login is valid any more. */
    object LoginInvalid : SessionError()
}
