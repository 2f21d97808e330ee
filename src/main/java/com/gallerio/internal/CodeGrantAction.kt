/*
 * Builds a client-token authorization URI and opens it in a custom tab. The URI is built from the
 * saga's configuration and options and carries this action's state value. The class is Parcelable
 * so it can be stored with a saga's actions, and only the state string is written.
 */
package com.gallerio.internal

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

@Suppress("Deprecation")
@Deprecated("Code Grant without PKCE is not supported anymore. Will be removed in upcoming versions.")
internal class CodeGrantAction(val state: String) : LinkSagaAction() {
  override fun execute(activity: Activity, sagaContext: LinkSagaContext) {
    val account = MyAccountResource(sagaContext.configuration)
    // The region, sign-up, email and forced-logout choices all come from the saga options, not
    // from this action.
    val authUri = account.clientTokenAuthUri(
      this.state,
      sagaContext.options.region,
      presentSignUp = sagaContext.options.presentSignUp,
      userEmail = sagaContext.options.userEmail,
      forceLogout = sagaContext.options.forceLogout,
    )
    openCustomTab(activity, authUri)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(state)
  }

  @Suppress("UNUSED")
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CodeGrantAction> = object :
      Parcelable.Creator<CodeGrantAction> {
      // Reads back the single string written by writeToParcel. A missing value throws here, so
      // reads and writes must stay in step.
      override fun createFromParcel(parcel: Parcel) = CodeGrantAction(parcel.readString()!!)
      override fun newArray(size: Int) = arrayOfNulls<CodeGrantAction>(size)
    }
  }
}
