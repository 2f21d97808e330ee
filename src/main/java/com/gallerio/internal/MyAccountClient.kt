package com.gallerio.internal

import com.gallerio.LinkEnvironment
import java.net.InetAddress
import kotlinx.serialization.json.Json
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The JSON the SDK reads and writes: unknown keys are skipped and defaults (grant types, device
 * type) are sent.
 */
internal val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/**
 * The web clients of the environment: the public API (token endpoint, magic link) on MyAccount
 * and the resource API (token info, device subscriptions) on the Link API.
 */
internal class MyAccountClient(environment: LinkEnvironment) {

    val publicApi: PublicApi = retrofit(Service.MyAccount, environment).create(PublicApi::class.java)

    val resourceApi: ResourceApi = retrofit(Service.LinkApi, environment).create(ResourceApi::class.java)

    private fun retrofit(service: Service, environment: LinkEnvironment): Retrofit =
        Retrofit.Builder()
            .baseUrl("${Service.scheme}://${service.authority(environment)}/")
            .client(httpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

    companion object {
        /**
         * Names under "localhost" (the hosts on this machine, see Service) are loopback.
         */
        private val httpClient = OkHttpClient.Builder()
            .dns(object : Dns {
                override fun lookup(hostname: String): List<InetAddress> =
                    if (hostname.endsWith(".localhost")) listOf(InetAddress.getLoopbackAddress())
                    else Dns.SYSTEM.lookup(hostname)
            })
            .build()
    }
}
