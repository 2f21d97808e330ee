/*
 * A content-type lookup that returns null for any points item it receives.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import kotlin.jvm.functions.Function1

object SearchPointsDetailListNoContentType : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
