/*
 * Property reference object that reads dialogContent, a DialogContentCase, from a
 * ManualAccountDetailViewModel.State receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object DialogContentRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "dialogContent",
    "getDialogContent()Ljp/pellazo/jp_bank/Yuchorecoapp/core/compose/components/DialogContentCase;",
    0
) {
    override fun get(receiver: Any?): Any? {
        // The cast is unchecked: receivers that are not State throw ClassCastException.
        return (receiver as ManualAccountDetailViewModel.State).dialogContent
    }
}
