package jp.pellazo.jp_bank.Yuchorecoapp.model.user

import java.time.ZonedDateTime

/**
 * User Information.
 */
data class User(
    val id: String,

    val email: String,

    val confirmed: Boolean,

    val mtConnection: MtConnectionState,

    val mtEmail: String?,

    val mtUid: String?,

    val lastRefreshSuccess: ZonedDateTime?,

    val phoneNumber: String?,

    val createdAt: ZonedDateTime,
) {

    /**
     * @param[shouldPrioritizeMt] Whether MT Email should be prioritized
     * @return Returns the first non-blank of MT Email and Email in priority order, or null if both are blank
     */
    fun getAvailableEmail(shouldPrioritizeMt: Boolean = true): String? {
        // The order of the two entries sets the priority, so swapping them reverses which address
        // wins when both are present.
        return listOf(
            if (shouldPrioritizeMt) mtEmail else email,
            if (shouldPrioritizeMt) email else mtEmail,
        ).firstOrNull {
            // A blank address is skipped like null, so an empty or whitespace-only MT email falls
            // through to the other one.
            !it.isNullOrBlank()
        }
    }
}
