package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository

/**
 * Use case for deleting all stored data through the auth repository.
 */
class DeleteAllFinancial @Inject constructor(
    private val repository: AuthRepository
) : suspend () -> Unit {
    /**
     * Deletes all data held through the auth repository, not only financial records.
     */
    override suspend fun invoke() {
        repository.deleteDataAll()
    }
}
