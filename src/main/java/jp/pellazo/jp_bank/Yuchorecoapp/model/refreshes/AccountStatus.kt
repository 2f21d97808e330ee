/*
 * Lifecycle states of one account group during a refresh.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

enum class AccountStatus {
    Polling, Importing, Success, Error, PartialSuccess, Deleted;

    /**
     * Only Polling and Importing count as non-final.
     */
    fun isFinal(): Boolean = this in listOf(Success, PartialSuccess, Deleted, Error)
}
