/*
 * Exposes AuthRepository.session as a non-nullable UserSession flow; the property is read on each
 * invoke and passed on without transformation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserSession

import kotlinx.coroutines.flow.Flow

class GetUserSession @Inject constructor(
    private val repository: AuthRepository,
) : () -> Flow<UserSession> {
    override operator fun invoke(): Flow<UserSession> = repository.session
}
