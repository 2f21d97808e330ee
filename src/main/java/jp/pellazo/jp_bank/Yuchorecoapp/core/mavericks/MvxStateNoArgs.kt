/*
 * Base state for screens without arguments; args stays typed as plain StateArgs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks

open class MvxStateNoArgs: MvxState<StateArgs>()
