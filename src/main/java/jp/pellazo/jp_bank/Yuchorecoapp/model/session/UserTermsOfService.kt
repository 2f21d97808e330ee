package jp.pellazo.jp_bank.Yuchorecoapp.model.session

/**
 * Having just enough number of value to identify terms of service
 *
 * @param version of last approved terms of service
 * @param hashedUserId hashed user id
 */
data class UserTermsOfService(
    val version: Int,
    val hashedUserId: String
)
