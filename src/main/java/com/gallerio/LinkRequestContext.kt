/*
 * Describes extra context for a link request: optional vault options, a user email and a path. The
 * Builder works out the final path at build time, while create passes its values through
 * unchanged.
 */
package com.gallerio

import kotlin.jvm.JvmStatic

class LinkRequestContext
private constructor(
    val vaultOpenServicesOptions: VaultOpenServicesOptions? = null,
    val userEmail: String? = null,
    val path: String? = null
) {
    class Builder {
        private var vaultOpenServicesOptions: VaultOpenServicesOptions? = null
        private var userEmail: String? = null
        private var path: String? = null
        private var pathSuffix: String? = null

        fun vaultOpenServicesOptions(options: VaultOpenServicesOptions) = apply {
            this.vaultOpenServicesOptions = options
        }

        fun userEmail(userEmail: String) = apply { this.userEmail = userEmail }

        fun path(path: String) = apply { this.path = path }

        /**
         * A leading slash is added here, so pathSuffix("a") stores "/a"; calling it again replaces
         * the earlier suffix.
         */
        fun pathSuffix(pathSuffix: String) = apply { this.pathSuffix = "/" + pathSuffix }

        fun build(): LinkRequestContext {

            // Vault options override any path with "services". Otherwise the suffix is appended to
            // the path, so path "x" with suffix "y" gives "x/y". With no path the result is empty
            // even if a suffix was set.
            val finalPath =
                when {
                    vaultOpenServicesOptions == null -> {
                        this.path?.let { it + pathSuffix.orEmpty() } ?: ""
                    }
                    else -> {
                        VAULT_SERVICES
                    }
                }

            return LinkRequestContext(
                vaultOpenServicesOptions = vaultOpenServicesOptions,
                userEmail = userEmail,
                path = finalPath
            )
        }
    }

    companion object {
        private const val VAULT_SERVICES = "services"

        /**
         * Unlike build, this applies no suffix or vault override, and path may stay null.
         */
        fun create(
            vaultOpenServicesOptions: VaultOpenServicesOptions? = null,
            userEmail: String? = null,
            path: String? = null
        ) =
            LinkRequestContext(
                vaultOpenServicesOptions = vaultOpenServicesOptions,
                userEmail = userEmail,
                path = path
            )

        @JvmStatic fun builder() = Builder()
    }
}
