package com.gallerio.internal

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.gallerio.internal.model.TokenExchangeRequest
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One PKCE pair (RFC 7636): a random verifier kept by the app and its S256 challenge, sent on
 * authorize; the token request proves the code with the verifier.
 */
@Serializable
internal class CorePKCE(
    @SerialName("client_id") val clientId: String,
    @SerialName("redirect_uri") val redirectUri: String,
    @SerialName("code_verifier") val codeVerifier: String
) : PKCE, Parcelable {

    /** BASE64URL(SHA-256(verifier)), without padding. */
    override val codeChallenge: String
        get() = encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)))

    override fun tokenRequest(code: String) = TokenExchangeRequest(
        clientId = clientId,
        code = code,
        redirectUri = redirectUri,
        codeVerifier = codeVerifier
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(redirectUri)
        parcel.writeString(codeVerifier)
    }

    companion object CREATOR : Parcelable.Creator<CorePKCE> {
        override fun createFromParcel(parcel: Parcel) =
            CorePKCE(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<CorePKCE?> = arrayOfNulls(size)

        /** A new pair: the verifier is 32 random bytes, 43 characters once encoded. */
        fun create(config: PKCEConfig): CorePKCE =
            CorePKCE(config.clientId, config.redirectUri, encode(ByteArray(32).also { SecureRandom().nextBytes(it) }))

        private fun encode(bytes: ByteArray): String =
            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
