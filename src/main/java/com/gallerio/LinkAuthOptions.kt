/*
 * Collects authentication settings and turns them into Authorize or Onboarding requests, each
 * holding its own copy of the options with the email filled in. Settings reach those requests in
 * one of two ways. The fluent Builder assembles options only when one of its build methods is
 * called. The create function fixes the options at once and returns a Creator. Region is JAPAN on
 * both the Builder and create paths, and email stays empty until Authorize.create or
 * Onboarding.create copies one in.
 */
package com.gallerio

import kotlin.jvm.JvmStatic

/**
 * Defines the settings to be used during the authentication.
 */
data class LinkAuthOptions(
    @Deprecated(
        "Code Grant without PKCE is not supported anymore. Will be removed in the next major version. Migration guide at https://docs.sdk.example/docs/migrate-auth-to-pkce."
    )
    val authFlow: LinkAuthFlow = LinkAuthFlow.Pkce.create(),
    val email: String = "",
    val region: Region = Region.JAPAN,
    val presentSignup: Boolean = false,
    val forceLogout: Boolean = false
) {

    /**
     * Holds options fixed by create; both methods copy them, so one Creator can produce several
     * requests with different emails.
     */
    class Creator internal constructor(private val options: LinkAuthOptions) {
        fun buildAuthorize(email: String? = null): Authorize = Authorize.create(options, email)

        fun buildOnboarding(email: String): Onboarding = Onboarding.create(email, options)
    }

    class Builder {

        @Deprecated(
            "Code Grant without PKCE is not supported anymore. Will be removed in the next major version. Migration guide at https://docs.sdk.example/docs/migrate-auth-to-pkce."
        )
        private var authFlow: LinkAuthFlow = LinkAuthFlow.Pkce.create()
        private var region: Region = Region.JAPAN
        private var presentSignup: Boolean = false
        private var forceLogout: Boolean = false

        /**
         * Private, so options are only assembled inside buildAuthorize or buildOnboarding; email
         * is left empty for those calls to fill.
         */
        private fun build(): LinkAuthOptions =
            LinkAuthOptions(
                authFlow = authFlow,
                email = "",
                region = region,
                presentSignup = presentSignup,
                forceLogout = forceLogout
            )

        @Deprecated(
            "Code Grant without PKCE is not supported anymore. Will be removed in the next major version. Migration guide at https://docs.sdk.example/docs/migrate-auth-to-pkce."
        )
        @JvmName("auth")
        fun auth(authFlow: LinkAuthFlow): Builder = apply { this.authFlow = authFlow }

        fun presentSignup(presentSignup: Boolean): Builder =
            apply { this.presentSignup = presentSignup }

        fun forceLogout(forceLogout: Boolean): Builder = apply { this.forceLogout = forceLogout }

        /**
         * JvmOverloads gives Java callers a no-argument form; a null email becomes an empty string
         * in Authorize.create.
         */
        @JvmOverloads
        fun buildAuthorize(email: String? = null): Authorize = Authorize.create(build(), email)

        fun buildOnboarding(email: String): Onboarding = Onboarding.create(email, build())
    }

    companion object {
        @JvmStatic fun builder(): Builder = Builder()

        /**
         * Defaults match the Builder's starting values, so create() and builder() with no setters
         * yield equal options.
         */
        @JvmStatic
        fun create(
            authFlow: LinkAuthFlow = LinkAuthFlow.Pkce.create(),
            presentSignup: Boolean = false,
            forceLogout: Boolean = false
        ): Creator =
            Creator(
                LinkAuthOptions(
                    authFlow = authFlow,
                    email = "",
                    region = Region.JAPAN,
                    presentSignup = presentSignup,
                    forceLogout = forceLogout
                )
            )
    }

    class Authorize
    private constructor(
        /** AuthFlow related information to configure in the authorize request */
        val options: LinkAuthOptions
    ) {
        companion object {
            /**
             * copy leaves the caller's options untouched; for example create(opts, null) returns
             * options whose email is empty.
             */
            fun create(options: LinkAuthOptions, email: String? = null) =
                Authorize(options = options.copy(email = email ?: ""))
        }
    }

    class Onboarding
    private constructor(
        /** AuthFlow related information to configure in the authorize request */
        val options: LinkAuthOptions
    ) {
        companion object {
            fun create(email: String, options: LinkAuthOptions) =
                Onboarding(options = options.copy(email = email))
        }
    }
}
