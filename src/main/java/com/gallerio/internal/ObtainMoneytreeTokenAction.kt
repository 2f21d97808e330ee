/*
 * Starts the Moneytree token flow the way the client token action does, but through
 * mtTokenExchangeUri, which uses the SDK client id and the "mt/oauth" redirect. execute saves the
 * nonce and PKCE to TokenStorage.shared, then opens the custom tab. onCredential stores the result
 * as the Moneytree token. The parcel holds the nonce, then the PKCE, so a rebuilt action keeps
 * both.
 */
package com.gallerio.internal

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.gallerio.auth.model.OAuthCredential

/**
 * First action to initiate the authorisation flow. Guides
 * user to the first step of a PKCE authorisation flow.
 */
internal class ObtainMoneytreeTokenAction private constructor(
    private val stateNonce: String,
    private val pkce3: CorePKCE
) : LinkSagaOAuthAction(stateNonce, pkce3) {

    override fun execute(
        activity: Activity,
        sagaContext: LinkSagaContext
    ) {
        // Saved before the tab is opened, in the same order as ObtainClientTokenAction.
        TokenStorage.shared.stateNonce = stateNonce
        TokenStorage.shared.pkce = pkce3

        openCustomTab(
            activity,
            MyAccountResource(sagaContext.configuration).mtTokenExchangeUri(
                sdkClientId = sagaContext.configuration.sdkClientId,
                state = stateNonce,
                region = sagaContext.options.region,
                pkceValue = pkce3,
                presentSignUp = sagaContext.options.presentSignUp,
                userEmail = sagaContext.options.userEmail
            )
        )
    }

    override fun onCredential(token: OAuthCredential) {
        // Goes to the Moneytree slot, not the guest slot used by the client token and onboarding
        // actions.
        TokenStorage.shared.setMoneytreeToken(token)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // createFromParcel reads the string first and then the PKCE, so these writes must keep
        // this order.
        out.writeString(stateNonce)
        pkce3.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ObtainMoneytreeTokenAction> {

        override fun createFromParcel(parcel: Parcel): ObtainMoneytreeTokenAction {
            return ObtainMoneytreeTokenAction(
                parcel.readString()!!,
                CorePKCE.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ObtainMoneytreeTokenAction?> = arrayOfNulls(size)

        fun create(pkceConfig: PKCEConfig): ObtainMoneytreeTokenAction {
            return ObtainMoneytreeTokenAction(StateNonce.generate(), CorePKCE.create(pkceConfig))
        }

    }
}
