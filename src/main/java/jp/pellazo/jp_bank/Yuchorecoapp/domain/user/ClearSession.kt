/*
 * Use case that clears the stored token through TokenStore when invoked as a suspend function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore

class ClearSession @Inject constructor(private val repository: TokenStore) : suspend () -> Unit {

    override suspend operator fun invoke() {
        repository.clearToken()
    }
}
