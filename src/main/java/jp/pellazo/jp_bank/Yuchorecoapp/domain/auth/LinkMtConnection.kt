/*
 * Links a token pair to an MT connection, retrying failed repository calls and reducing the
 * outcome to a Boolean instead of throwing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.MtLinkRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.retry
import timber.log.Timber

/**
 * Link logged in token to MT connection.
 */
class LinkMtConnection @Inject constructor(
    private val repository: MtLinkRepository
) : suspend (LinkMtConnection.Param) -> Boolean {
    companion object {
        private const val MAX_RETRIES = 3L
        private const val RETRY_DELAY = 200L
    }

    override suspend operator fun invoke(access: Param): Boolean {
        // Both tokens are required; a missing one returns false without calling the repository.
        if (access.accessToken == null || access.refreshToken == null)
            return false

        return flow {
            val user = repository.linkMtConnection(
                access.accessToken,
                access.refreshToken
            )

            emit(true)
        }.retry(MAX_RETRIES) {
            Timber.i("Couldn't link token to MT, retrying..." + it.stackTraceToString())
            Timber.w(it.stackTraceToString())
            delay(RETRY_DELAY)
            true
        }.catch {
            emit(false)
            Timber.e("link token error: " + it.stackTraceToString())
        }.last()
    }

    data class Param(
        val accessToken: String?,
        val refreshToken: String?
    )
}
