/*
 * Use case that, when invoked, asks the auth repository to delete everything in its data store.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository

class DeleteDataStoreAll @Inject constructor (
    private val repository: AuthRepository
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.deleteDataStoreAll();
    }

}
