/*
 * Logs in with an email and password by mapping Param into PasswordLoginData for
 * AuthRepository.login.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.PasswordLoginData

class LoginUser @Inject constructor(
    private val repository: AuthRepository,
) {

    data class Param(
        val email: String,
        val password: String,
    )

    /**
     * Unlike the other use cases here, this one does not catch exceptions from login, so they
     * reach the caller.
     */
    suspend operator fun invoke(
        data: Param,
    ) {
        repository.login(
            PasswordLoginData(
                username = data.email,
                password = data.password,
            ),
        )
    }
}
