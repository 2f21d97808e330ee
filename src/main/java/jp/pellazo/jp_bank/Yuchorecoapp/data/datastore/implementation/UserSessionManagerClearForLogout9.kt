/*
 * Returns a rebuilt session with the aggregation start day and the how-to-change-start-date field
 * both cleared together.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout9: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearAggregationStartDay().clearHowToChangeStartDate().build()
}
