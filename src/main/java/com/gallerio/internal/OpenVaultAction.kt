/*
 * Opens the Vault web page in a custom tab, then reports a VaultOpened event. execute reads the
 * stored access token and bundles any type, group or search filters into options. VaultResource
 * then builds the URL from them. The action is Parcelable so it can be carried between components,
 * and writeToParcel and Creator must keep the same field order. toOpenVaultAction builds an action
 * from a request context.
 */
package com.gallerio.internal

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.gallerio.LinkEvent
import com.gallerio.LinkRequestContext
import com.gallerio.VaultOpenServicesOptions
import java.util.ArrayList

internal class OpenVaultAction(
    val path: String? = null,
    val extraParams: List<Pair<String, String>> = emptyList(),
    val type: String? = null,
    val group: String? = null,
    val search: String? = null
) : LinkSagaAction() {
    override fun execute(activity: Activity, sagaContext: LinkSagaContext) {
        // May be null when no token is stored; it is passed on unchanged.
        val accessToken = TokenStorage.shared.moneytreeToken?.accessToken
        // Options exist only if some filter is set: with all three null the resource gets null,
        // while search alone still builds them.
        val vaultOpenServicesOptions = if (type != null || group != null || search != null) {
            VaultOpenServicesOptions.Builder()
                .type(type)
                .group(group)
                .search(search)
                .build()
        } else {
            null
        }
        val resource = VaultResource(
            sagaContext.configuration,
            path,
            vaultOpenServicesOptions,
            extraParams
        )
        openCustomTab(activity, resource.serviceUrl(accessToken))
        InternalHandler.actionHandler.onEvent(LinkEvent.VaultOpened)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        // The count goes first so createFromParcel knows how many entries to read.
        parcel.writeInt(extraParams.size)
        extraParams.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeString(type)
        parcel.writeString(group)
        parcel.writeString(search)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenVaultAction> = Creator()

        /**
         * extraParams stays at its empty default here.
         */
        fun LinkRequestContext.toOpenVaultAction(): OpenVaultAction {
            val options = vaultOpenServicesOptions
            return OpenVaultAction(
                path = this.path,
                type = options?.type,
                group = options?.group,
                search = options?.search
            )
        }
    }

    class Creator : Parcelable.Creator<OpenVaultAction> {
        override fun createFromParcel(parcel: Parcel): OpenVaultAction {
            // Reads back in writeToParcel's order: path, count, pairs, then type, group and
            // search; a change on one side must be mirrored on the other.
            val path = parcel.readString()
            val extraParamsSize = parcel.readInt()
            val extraParams = ArrayList<Any?>(extraParamsSize)
            repeat(extraParamsSize) {
                extraParams.add(parcel.readSerializable())
            }
            val type = parcel.readString()
            val group = parcel.readString()
            val search = parcel.readString()
            // The cast is unchecked; it holds because writeToParcel wrote only the pairs from
            // extraParams.
            @Suppress("UNCHECKED_CAST")
            val pairs = extraParams as List<Pair<String, String>>
            return OpenVaultAction(path, pairs, type, group, search)
        }

        override fun newArray(size: Int): Array<OpenVaultAction?> {
            return arrayOfNulls(size)
        }
    }
}
