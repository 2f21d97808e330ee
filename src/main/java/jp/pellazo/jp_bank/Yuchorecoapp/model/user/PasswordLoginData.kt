package jp.pellazo.jp_bank.Yuchorecoapp.model.user

/**
 * Login credentials of a user name (the e-mail address) and a password.
 */
data class PasswordLoginData(
    val username: String,
    val password: String,
) : LoginData
