/*
 * Runs holidayListConfigFetch through retryWithDelay with arguments 2 and 1000L; a failed fetch or
 * empty value arrives as null, malformed JSON as an exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.HolidayListDto

public suspend fun holidayListConfigRetry(remoteConfig: FirebaseRemoteConfig, key: String): HolidayListDto? =
    retryWithDelay(2, 1000L) {
        holidayListConfigFetch(remoteConfig, key)
    }
