/*
 * Starts the guest-account OAuth flow. execute stores the state nonce and PKCE value in
 * TokenStorage.shared, builds the client token URI from the saga options and opens it in a custom
 * tab; onCredential later saves the returned credential as the guest token. The action is
 * Parcelable, so it can be rebuilt with the same nonce and PKCE.
 */
package com.gallerio.internal

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.gallerio.auth.model.OAuthCredential

/**
 * Action for obtaining the client's guest account
 */
internal class ObtainClientTokenAction private constructor(
    private val stateNonce: String,
    private val pkce2: CorePKCE
) : LinkSagaOAuthAction(stateNonce, pkce2) {

    override fun execute(
        activity: Activity,
        sagaContext: LinkSagaContext
    ) {
        // Stored before the tab opens, so the values persist after this call returns.
        TokenStorage.shared.stateNonce = stateNonce
        TokenStorage.shared.pkce = pkce2

        val uri = MyAccountResource(sagaContext.configuration).clientTokenAuthUri(
            stateNonce,
            sagaContext.options.region,
            pkceValue = pkce2,
            sagaContext.options.presentSignUp,
            sagaContext.options.userEmail,
            sagaContext.options.forceLogout
        )

        openCustomTab(activity, uri)
    }

    override fun onCredential(token: OAuthCredential) {
        TokenStorage.shared.setGuestToken(token)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // createFromParcel reads in this same order, string then PKCE, so the two must change
        // together.
        out.writeString(stateNonce)
        pkce2.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ObtainClientTokenAction> {

        override fun createFromParcel(parcel: Parcel): ObtainClientTokenAction {
            return ObtainClientTokenAction(
                parcel.readString()!!,
                CorePKCE.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ObtainClientTokenAction?> = arrayOfNulls(size)

        fun create(pkceConfig: PKCEConfig): ObtainClientTokenAction {
            // Each call makes a new nonce and a new PKCE value from the given config.
            return ObtainClientTokenAction(StateNonce.generate(), CorePKCE.create(pkceConfig))
        }

    }
}
