package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

/**
 * トークンを更新するためのUseCase。
 *
 * トークンの管理は [TokenStore] 経由で行われます。
 *
 * @property repository トークンに関するデータ操作を行う [TokenStore]。
 */
class RefreshToken @Inject constructor(
    private val repository: TokenStore,
) : suspend () -> Unit {
    /**
     * トークンを更新します。
     *
     * [TokenStore] の `refreshToken()` メソッドを呼び出します。
     *
     * @return なし (Unit)。
     */
    override suspend operator fun invoke() {
        // Unlike the other use cases, exceptions here are not caught and propagate directly to the
        // caller.
        repository.refreshToken()
    }
}
