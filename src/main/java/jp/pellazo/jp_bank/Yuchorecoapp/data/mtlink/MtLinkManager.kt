/*
 * Links or unlinks an Mt connection through MtLinkApi and keeps the stored session user matched to
 * the server's answer. Each call runs on the IO dispatcher and takes the user from the response's
 * data. It saves that user's preference form in UserSessionDataStore, then returns it mapped to
 * the User model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.mtlink

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.MtLinkRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.MtLinkApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.LinkMtConnectionRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.toModel
import jp.pellazo.jp_bank.Yuchorecoapp.data.user.toModelForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.withContext

class MtLinkManager @Inject constructor(
    private val mtLinkApi: MtLinkApi,
    private val dispatchers: AppDispatchers,
    private val userSessionDataStore: UserSessionDataStore
) : MtLinkRepository {

    override suspend fun linkMtConnection(accessToken: String, refreshToken: String): User {
        // Both the network call and the store write finish before the function returns.
        return withContext(dispatchers.io) {
            // If the API call throws, nothing is written to the session store.
            mtLinkApi.linkMtConnection(LinkMtConnectionRequestDto(accessToken, refreshToken)).data
                .also { userSessionDataStore.insertUser(it.toModelForPreference()) }
                .toModel()
        }
    }

    override suspend fun unlinkMtConnection(): User {
        return withContext(dispatchers.io) {
            // Unlinking also replaces the stored user with the record the server returned.
            mtLinkApi.unlinkMtConnection().data
                .also { userSessionDataStore.insertUser(it.toModelForPreference()) }
                .toModel()
        }
    }
}
