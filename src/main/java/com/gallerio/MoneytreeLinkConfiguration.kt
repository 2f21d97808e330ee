package com.gallerio

/**
 * The settings the SDK runs with: the app's client id, the scopes it asks for and the backend
 * environment. Built with [Builder].
 */
class MoneytreeLinkConfiguration internal constructor(
    val clientId: String,
    val scope: String,
    val linkEnvironment: LinkEnvironment,
    /** Set only for Code Grant without PKCE, where the app's own server takes the code. */
    val redirectUri: String? = null,
) {
    /**
     * The custom scheme the browser comes back to the app with, e.g. "mtlinkyourm://"; the app's
     * manifest declares it on LinkWebActivity.
     */
    val customSchemeUriPrefix: String
        get() = "mtlink" + clientId.lowercase().filter { it.isLetterOrDigit() }.take(5) + "://"

    class Builder {
        private var linkEnvironment: LinkEnvironment = LinkEnvironment.Production
        private var clientId: String? = null
        private var scopes: List<MoneytreeLinkScope> = emptyList()

        fun linkEnvironment(linkEnvironment: LinkEnvironment) = apply { this.linkEnvironment = linkEnvironment }

        fun clientId(clientId: String) = apply { this.clientId = clientId }

        fun scopes(vararg scopes: MoneytreeLinkScope) = apply { this.scopes = scopes.toList() }

        fun build(): MoneytreeLinkConfiguration =
            MoneytreeLinkConfiguration(
                clientId = requireNotNull(clientId) { "clientId is required" },
                scope = scopes.joinToString(" ") { it.value },
                linkEnvironment = linkEnvironment,
            )
    }
}
