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
        val env = when (environment) {
            LinkEnvironment.Staging -> "-staging"
            else -> ""
        }
        return "${serviceName}${env}.acmefinance.example"
    }
}
