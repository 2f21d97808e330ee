/*
 * Logs the user out by clearing stored tokens and then opening the logout URL in a Custom Tab. Its
 * result comes back through the default completeAction, which finishes the action. Only the logout
 * Uri is written to the Parcel, and createFromParcel requires it to be present.
 */
package com.gallerio.internal

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

internal class LogoutAction(
    private val logoutUri: Uri,
) : LinkSagaAction() {

    override fun execute(activity: Activity, sagaContext: LinkSagaContext) {
        // Tokens are cleared before the browser opens, so they are gone even if the logout page
        // never returns.
        TokenStorage.shared.clearTokens()
        LinkSagaAction.openCustomTab(activity, logoutUri)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(logoutUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<LogoutAction> {
        override fun createFromParcel(parcel: Parcel): LogoutAction {
            return LogoutAction(
                logoutUri = parcel.readParcelable(LogoutAction::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<LogoutAction?> {
            return arrayOfNulls(size)
        }
    }
}
