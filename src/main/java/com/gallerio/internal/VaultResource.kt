package com.gallerio.internal

import android.net.Uri
import com.gallerio.MoneytreeLinkConfiguration
import com.gallerio.VaultOpenServicesOptions

/**
 * Builds the address of a vault page.
 */
internal class VaultResource(
    private val configuration: MoneytreeLinkConfiguration,
    private val path: String?,
    private val servicesOptions: VaultOpenServicesOptions?,
    private val extraParams: List<Pair<String, String>>
) {
    /**
     * The page at [path] with the services filters and extra parameters; the access token, when
     * there is one, signs the user in.
     */
    fun serviceUrl(accessToken: String?): Uri {
        val builder = Uri.Builder()
            .scheme(Service.scheme)
            .encodedAuthority(Service.Vault.authority(configuration.linkEnvironment))
            .appendEncodedPath(path.orEmpty())
            .appendQueryParameter(CLIENT_ID, configuration.clientId)
        servicesOptions?.type?.let { builder.appendQueryParameter("type", it) }
        servicesOptions?.group?.let { builder.appendQueryParameter("group", it) }
        servicesOptions?.search?.let { builder.appendQueryParameter("search", it) }
        extraParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        accessToken?.let { builder.appendQueryParameter("access_token", it) }
        return builder.appendConfigs(configuration, appendClientConfig = true).build()
    }
}
