/*
 * Asks the financial data repository to change a transaction category using the three Param
 * strings, returning Success, or Failure with the error repository's cause if the call throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class ChangeTransactionsCategories @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository
) : suspend (ChangeTransactionsCategories.Param) -> UsecaseResult<Unit> {
    data class Param(
        val entityKey: String,
        val description: String,
        val id: String
    )

    override suspend operator fun invoke(data: Param): UsecaseResult<Unit> = try {
        /**
         * The argument order must match the repository's parameters; all three are Strings, so a
         * swap still compiles.
         */
        repository.changeTransactionsCategory(data.entityKey, data.description, data.id)

        UsecaseResult.Success(Unit)
    } catch (ex: Throwable) {
        UsecaseResult.Failure(errorRepository.getFailureCause(ex))
    }
}
