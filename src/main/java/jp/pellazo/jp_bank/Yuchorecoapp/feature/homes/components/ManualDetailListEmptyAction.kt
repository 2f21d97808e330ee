package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import kotlin.jvm.functions.Function0

/**
 * A click action that does nothing. The manual list passes it where an unread handler is expected.
 */
internal object ManualDetailListEmptyAction : Function0<Unit> {
    override fun invoke() = Unit
}
