package com.gallerio.internal

import com.gallerio.LinkEnvironment

internal enum class Service(private val serviceName: String) {
    MyAccount("myaccount"),
    Vault("vault"),
    LinkKit("linkkit"),
    LinkApi("jp-api");

    /**
     * Staging adds "-staging", e.g. Vault gives "vault-staging.acmefinance.example".
     */
    fun authority(environment: LinkEnvironment): String {
        // The host setting points every service at this machine, e.g. "localhost:8080" gives
        // "myaccount.localhost:8080"
        System.getProperty(HOST_SETTING)?.let { return "$serviceName.$it" }
        val env = when (environment) {
            LinkEnvironment.Staging -> "-staging"
            else -> ""
        }
        return "${serviceName}${env}.acmefinance.example"
    }

    companion object {
        /** System property naming a host on this machine that takes the place of the built-in hosts. */
        const val HOST_SETTING = "gallerio.link.host"

        /** https on the built-in hosts, plain http on this machine. */
        val scheme: String
            get() = if (System.getProperty(HOST_SETTING) == null) "https" else "http"
    }
}
