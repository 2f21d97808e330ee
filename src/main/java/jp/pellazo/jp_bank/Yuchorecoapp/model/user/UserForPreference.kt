package jp.pellazo.jp_bank.Yuchorecoapp.model.user

/**
 * User Information for preferences.
 */
data class UserForPreference(
    val id: String,

    val email: String,

    val confirmed: Boolean,

    val mtConnection: String,

    val mtEmail: String?,

    val mtUid: String?,

    val lastRefreshSuccess: String?,

    val phoneNumber: String?,

    val createdAt: String,
)
