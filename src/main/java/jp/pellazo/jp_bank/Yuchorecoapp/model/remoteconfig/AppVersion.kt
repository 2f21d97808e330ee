/*
 * Holds the supported and latest versions plus an integer supported date.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import jp.pellazo.jp_bank.Yuchorecoapp.model.version.Version

data class AppVersion(
        val supported: Version,
        val latest: Version,
        val supportedDate: Int
)
