/*
 * Describes one refresh run: its overall status, an optional error, full and background flags, the
 * requested account group ids with each group's status, and start and finish times.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

import java.time.ZonedDateTime

data class Refresh(
    val id: String,
    val status: RefreshStatus,
    val errorInfo: RefreshError?,
    val isFullRefresh: Boolean,
    val isBackground: Boolean,
    val accountGroups: List<Long>,
    val accountGroupsStatus: List<AccountGroupStatus>,
    val createdAt: ZonedDateTime,
    val finishedAt: ZonedDateTime?,
) {

    /**
     * Placeholder in the Error state with id "-1" and no groups, so isOngoing returns false for
     * it.
     */
    companion object {
        // Built anew on every access so createdAt reflects the current time
        val emptyRefresh: Refresh
            get() = Refresh(
                "-1",
                RefreshStatus.Error,
                null,
                true,
                false,
                listOf(),
                emptyList(),
                ZonedDateTime.now(),
                null
            )
    }

    /**
     * Pending, StartingUp and Aggregating return true; Success and Error return false.
     */
    fun isOngoing(): Boolean {
        return status !in listOf(RefreshStatus.Success, RefreshStatus.Error)
    }
}
