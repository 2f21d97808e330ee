/*
 * Provides HomeViewModel.State.dialogContent through a property reference object, letting generic
 * property readers fetch the dialog content from a state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeConnectedDialogContentProperty :
        PropertyReference1Impl(HomeViewModel.State::class.java, "dialogContent", "getDialogContent()Ljp/pellazo/jp_bank/Yuchorecoapp/core/compose/components/DialogContentCase;", 0) {
    override fun get(receiver: Any?): Any? {
        // Passing anything but a HomeViewModel.State here throws ClassCastException at the cast.
        return (receiver as HomeViewModel.State).dialogContent
    }
}
