/*
 * Holds the OAuth client ID and redirect URI as a Parcelable, writing and reading them in the same
 * order, clientId first.
 */
package com.gallerio.internal

import android.os.Parcel
import android.os.Parcelable

internal class PKCEConfig(val clientId: String, val redirectUri: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(redirectUri)
    }

    companion object CREATOR : Parcelable.Creator<PKCEConfig> {
        /**
         * Both strings are asserted non-null, so a parcel holding null strings makes this throw.
         */
        override fun createFromParcel(parcel: Parcel): PKCEConfig {
            return PKCEConfig(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PKCEConfig?> {
            return arrayOfNulls(size)
        }
    }
}
