/*
 * A content-type lookup that returns null for any item it receives.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import kotlin.jvm.functions.Function1

object ManualDetailListNoContentType : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
