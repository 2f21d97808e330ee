/*
 * Carries the options for one link flow and packs them into a Parcel so they can travel in an
 * Intent or saved state. writeToParcel and createFromParcel must handle the same fields in the
 * same order: the email, a region flag, the region name only when the flag is 1, then the two
 * booleans as 0/1 ints.
 */
package com.gallerio.internal

import android.os.Parcel
import android.os.Parcelable
import com.gallerio.Region

internal class LinkOptions(
    val userEmail: String? = null,
    val region: Region? = null,
    val forceLogout: Boolean = false,
    val presentSignUp: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userEmail)
        if (region == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The region is stored by its enum name, so createFromParcel rebuilds it with
            // Region.valueOf.
            out.writeString(region.name)
        }
        out.writeInt(if (forceLogout) 1 else 0)
        out.writeInt(if (presentSignUp) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LinkOptions> {
        override fun createFromParcel(parcel: Parcel): LinkOptions {
            return LinkOptions(
                userEmail = parcel.readString(),
                region = if (parcel.readInt() == 0) null else Region.valueOf(parcel.readString()!!),
                forceLogout = parcel.readInt() != 0,
                presentSignUp = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LinkOptions?> {
            return arrayOfNulls(size)
        }
    }
}
