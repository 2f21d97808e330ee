/*
 * Returns UserRepository.getUser() as a nullable User flow without suspending; emissions and any
 * errors come from the repository's flow.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.flow.Flow

class GetUser @Inject constructor(
    private val repository: UserRepository,
) : () -> Flow<User?> {
    override operator fun invoke(): Flow<User?> = repository.getUser()
}
