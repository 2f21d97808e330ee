/*
 * Sends the user straight to onboarding. execute stores the PKCE value, builds the onboard URI
 * from the saga options, records the state and opens a custom tab; onCredential saves the result
 * as the guest token.
 */
package com.gallerio.internal

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.gallerio.auth.model.OAuthCredential

/**
 * Action for informing the client man to enter the Moneytree onboarding process
 */
internal class OnboardingAction(
    pkce: CorePKCE,
    val state: String
) : LinkSagaOAuthAction(state, pkce) {

    override fun execute(
        activity: Activity,
        sagaContext: LinkSagaContext
    ) {
        TokenStorage.shared.pkce = pkce

        // userEmail and region are force-unwrapped, so execute throws NullPointerException if
        // either option is null, before the state is stored.
        val uri = MyAccountResource(sagaContext.configuration).onboardUri(
            sagaContext.options.userEmail!!,
            state,
            sagaContext.options.region!!,
            pkce
        )

        TokenStorage.shared.stateNonce = state
        openCustomTab(activity, uri)
    }

    override fun onCredential(token: OAuthCredential) {
        TokenStorage.shared.setGuestToken(token)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // PKCE is written before the state, the reverse of the obtain actions; createFromParcel
        // reads in the same order.
        pkce.writeToParcel(out, flags)
        out.writeString(state)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingAction> {
        override fun createFromParcel(parcel: Parcel): OnboardingAction {
            return OnboardingAction(CorePKCE.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OnboardingAction?> = arrayOfNulls(size)
    }
}
