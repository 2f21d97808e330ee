/*
 * Maps any Throwable to a Failure cause through the error repository, the same conversion the
 * result-returning use cases apply in their catch blocks.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.error

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class GetApiError @Inject constructor(
    private val errorRepository: ErrorRepository
) : (Throwable) -> UsecaseResult.Failure.Cause{

    override fun invoke(throwable: Throwable) = errorRepository.getFailureCause(throwable)
}
