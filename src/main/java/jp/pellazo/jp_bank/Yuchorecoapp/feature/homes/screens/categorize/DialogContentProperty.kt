/*
 * Read-only property reference to State.dialogContent, declared with that getter's JVM signature.
 * get casts the receiver to ByMonthCategoryViewModel.State, so other types throw
 * ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import kotlin.jvm.internal.PropertyReference1Impl

private object DialogContentProperty :
    PropertyReference1Impl(
        ByMonthCategoryViewModel.State::class.java,
        "dialogContent",
        "getDialogContent()Ljp/pellazo/jp_bank/Yuchorecoapp/core/compose/components/DialogContentCase;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ByMonthCategoryViewModel.State).dialogContent
    }
}
