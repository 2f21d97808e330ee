/*
 * Use case that forwards to RemoteConfigRepository for the app version, passing a null result
 * through to the caller unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppVersion

class GetAppVersion @Inject constructor(
    private val repository: RemoteConfigRepository
) : suspend () -> AppVersion? {
    override suspend operator fun invoke(): AppVersion? = repository.getAppVersion()
}
