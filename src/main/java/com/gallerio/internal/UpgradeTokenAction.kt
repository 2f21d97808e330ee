package com.gallerio.internal

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.gallerio.auth.model.OAuthCredential

/**
 * Upgrades the stored Moneytree token to a guest token of the app.
 */
internal class UpgradeTokenAction private constructor(
    private val stateNonce: String,
    private val pkce4: CorePKCE
) : LinkSagaOAuthAction(stateNonce, pkce4) {

    override fun execute(activity: Activity, sagaContext: LinkSagaContext) {
        TokenStorage.shared.stateNonce = stateNonce
        TokenStorage.shared.pkce = pkce4
        val accessToken = TokenStorage.shared.moneytreeToken?.accessToken.orEmpty()
        openCustomTab(activity, MyAccountResource(sagaContext.configuration).upgradeTokenUri(stateNonce, accessToken, pkce4))
    }

    override fun onCredential(credential: OAuthCredential) {
        TokenStorage.shared.setGuestToken(credential)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stateNonce)
        pkce4.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<UpgradeTokenAction> {
        override fun createFromParcel(parcel: Parcel) =
            UpgradeTokenAction(parcel.readString()!!, CorePKCE.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<UpgradeTokenAction?> = arrayOfNulls(size)

        fun create(pkceConfig: PKCEConfig) = UpgradeTokenAction(StateNonce.generate(), CorePKCE.create(pkceConfig))
    }
}
