/*
 * Logs a user in with a username and password through the auth repository and reports the outcome
 * as a UsecaseResult instead of throwing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.PasswordLoginData
import javax.inject.Inject

class LoginUser @Inject constructor(
  private val repository: AuthRepository,
  private val errorRepository: ErrorRepository
) : suspend (LoginUser.Param) -> UsecaseResult<Unit> {
  data class Param(
    val username: String,
    val password: String
  )


  override suspend operator fun invoke(data: Param): UsecaseResult<Unit> =
    try {
      repository.login(
        PasswordLoginData(
          username = data.username,
          password = data.password
        )
      )
      /**
       * Success is reached only when login returns without throwing.
       */
      UsecaseResult.Success(Unit)
    } catch (throwable: Throwable) {
      // The throwable is mapped by the error repository into the Failure's cause.
      UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
    }
}
