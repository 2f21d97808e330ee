package jp.pellazo.jp_bank.Yuchorecoapp.model.user

/**
 * MT connection state.
 */
enum class MtConnectionState {

    /**
     * No connection.
     */
    NoConnection,

    /**
     * Connected.
     */
    Connected,

    /**
     * Disconnected.
     */
    Disconnected,
}
