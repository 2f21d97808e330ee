/*
 * Non-suspending use case returning TokenStore.getTokenInfo() unchanged, so callers collect the
 * flow, whose values may be null, themselves.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.TokenInfo

import kotlinx.coroutines.flow.Flow

class GetTokenInfo @Inject constructor(
    private val repository: TokenStore,
) : () -> Flow<TokenInfo?> {
    override operator fun invoke(): Flow<TokenInfo?> = repository.getTokenInfo()
}
