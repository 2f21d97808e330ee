/*
 * Opens the myAccount settings page in a custom tab, using a fresh state nonce and the optional
 * user email. The action has no fields, so its parcel form holds only one marker int.
 */
package com.gallerio.internal

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

/**
 * To launch the user into the myAccount settings page.
 */
internal class OpenMyAccountSettingsAction : LinkSagaAction() {

    override fun execute(
        activity: Activity,
        sagaContext: LinkSagaContext
    ) {
        val res = MyAccountResource(sagaContext.configuration)
        // A new nonce is made on each execute and stored in TokenStorage.shared before it goes
        // into the URI.
        val uri = res.settingsUri(
            sagaContext.options.userEmail,
            StateNonce.generate().also { TokenStorage.shared.stateNonce = it }
        )
        openCustomTab(activity, uri)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it, so the write and the read must stay
        // paired.
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<OpenMyAccountSettingsAction> {
        override fun createFromParcel(parcel: Parcel): OpenMyAccountSettingsAction {
            parcel.readInt()
            return OpenMyAccountSettingsAction()
        }

        override fun newArray(size: Int): Array<OpenMyAccountSettingsAction?> = arrayOfNulls(size)
    }
}
