/*
 * Lists the ways a start date can be changed; fromId maps any unknown id to NO_CHANGE.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.session

/** 開始日の変更方法 */
enum class HowToChangeStartDate(val id: String) {
    NO_CHANGE("no_change"),
    SHIFT_BEFORE("shift_before"),
    SHIFT_AFTER("shift_after");

    companion object {
        fun fromId(id: String) = values().find { it.id == id } ?: NO_CHANGE
    }
}
