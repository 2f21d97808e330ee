/*
 * Returns UserRepository.getUserFlowForPreference() unchanged; it differs from GetUser only in
 * which repository method it calls, and both yield Flow<User?>.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.flow.Flow

class GetUserFlowForPreference @Inject constructor(
    private val repository: UserRepository
) : () -> Flow<User?> {
    override operator fun invoke(): Flow<User?> {
        return repository.getUserFlowForPreference()
    }
}
