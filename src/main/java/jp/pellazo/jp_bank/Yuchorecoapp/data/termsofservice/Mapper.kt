/*
 * Decodes the stored string with the shared moshi instance without any blank check; JSON null
 * yields a null result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.termsofservice

import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfService
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfServiceForPreference

fun TermsOfServiceForPreference.toTermsOfSerVice(): TermsOfService? {
    return moshi.adapter(TermsOfService::class.java).fromJson(termsOfService)
}
