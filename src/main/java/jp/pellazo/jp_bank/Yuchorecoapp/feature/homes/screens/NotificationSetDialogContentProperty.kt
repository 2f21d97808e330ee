/*
 * A hand-built property reference to the dialog content of the notification settings state. It
 * subclasses PropertyReference1Impl with the owner class, property name and JVM signature. get
 * casts its receiver to State, so a receiver of any other type throws ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to State.dialogContent; the signature string must match the getter's JVM name
 * and return type exactly.
 */
internal object NotificationSetDialogContentProperty : PropertyReference1Impl(NotificationSetViewModel.State::class.java, "dialogContent", "getDialogContent()Ljp/pellazo/jp_bank/Yuchorecoapp/core/compose/components/DialogContentCase;", 0) {
    public override operator fun get(receiver: Any?): Any? {
        return (receiver as NotificationSetViewModel.State).dialogContent
    }
}
