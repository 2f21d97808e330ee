/*
 * Logs in to MT by passing a magic-link URI from an intent to the link interactor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import android.net.Uri
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics

/**
 * Login to MT using the magic link from intent.
 */
class HandlePasswordlessIntent @Inject constructor(
    private val mtLinkInteractor: MtLinkInteractor,
) : suspend (Uri?) -> Unit {
    override suspend operator fun invoke(uri: Uri?) {
        // The analytics event is sent on every call, before the null check, so it is recorded even
        // when uri is null.
        sendAnalytics(FireBaseEvent.MTLoginLinkSuccess);
        uri?.let { mtLinkInteractor.consumeLoginLink(it) }
    }
}
