/*
 * Lists the unread-display settings. with hides the unread state under DO_NOT_SHOW and passes it
 * through otherwise, and fromId falls back to SHOW_AND_AUTOMATICALLY_READ.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.session

/** 未読表示設定 */
enum class UnreadSetting(val id: String) {
    DO_NOT_SHOW("do_not_show"),
    SHOW_AND_AUTOMATICALLY_READ("show_and_automatically_read"),
    SHOW_AND_MANUAL_READ("show_and_manual_read");

    fun with(isUnread: Boolean): Boolean {
        return when (this) {
            DO_NOT_SHOW -> false
            SHOW_AND_AUTOMATICALLY_READ, SHOW_AND_MANUAL_READ -> isUnread
        }
    }

    companion object {
        fun fromId(id: String) = values().find { it.id == id } ?: SHOW_AND_AUTOMATICALLY_READ
    }
}
