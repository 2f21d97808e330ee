// Stand-in for the linking service's sign-in (test scope): a plain server on this machine that
// lets the SDK's code run. Its sign-in pages sign the user in at once and send the browser back
// with a code; the token endpoint exchanges codes (checking the PKCE verifier) and refresh tokens;
// it answers token info, keeps device subscriptions and "mails" login links (kept in mailedLinks).
// Point the SDK at it with the system property gallerio.link.host = host.
package com.gallerio.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.Json

/**
 * Runs an HTTP server on the loopback address at a port the system picks, so the host setting can
 * only be read after construction. Sign-in and mailed-link pages record a grant in codes. The
 * token endpoint removes that grant, so each code works once, and adds a Token to tokens. The
 * bearer checks, and later refreshes, look tokens up there. Any exception in routing is answered
 * with status 500 and the exception's class name.
 */
class LinkServiceStub : AutoCloseable {
    private class Grant(val clientId: String, val redirectUri: String?, val challenge: String?)
    class Token(val clientId: String, val accessToken: String, val refreshToken: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val codes = ConcurrentHashMap<String, Grant>()
    private val loginLinks = ConcurrentHashMap<String, Grant>()

    /** The tokens issued, newest last. */
    val tokens = CopyOnWriteArrayList<Token>()

    /** The verifiers that proved a code. */
    val verifiers = CopyOnWriteArrayList<String>()

    /** The device tokens subscribed to notifications. */
    val subscriptions: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The login link last mailed to each address. */
    val mailedLinks = ConcurrentHashMap<String, String>()

    /** The value of the SDK's host setting: its services are subdomains of it. */
    val host: String get() = "localhost:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                send(exchange, 500, """{"error":"${e.javaClass.simpleName}"}""")
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = params(ex.requestURI.rawQuery)
        when {
            ex.requestMethod == "GET" && path in setOf("/oauth/authorize", "/onboard") -> authorize(ex, query)
            ex.requestMethod == "GET" && path == "/oauth/upgrade/authorize" ->
                if (bearer(query["mt_token"]?.removePrefix("MTTOKEN")) == null) page(ex, 401, "Not signed in")
                else authorize(ex, query)
            ex.requestMethod == "POST" && path == "/oauth/token" -> token(ex, body(ex))
            ex.requestMethod == "GET" && path == "/oauth/token/info.json" -> {
                val token = bearer(ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
                    ?: return send(ex, 401, """{"error":"invalid_token"}""")
                // Reports the same fixed scopes for every token, where an OAuth token-info
                // endpoint reports the scopes that were granted to that token.
                send(ex, 200, """{"scopes":["guest_read","accounts_read"],"resource_server":"${resourceServer(ex)}","client_id":"${token.clientId}"}""")
            }
            path == "/notifications/v1/subscriptions" -> {
                bearer(ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
                    ?: return send(ex, 401, """{"error":"invalid_token"}""")
                val deviceToken = body(ex)["device_token"]?.jsonPrimitive?.content ?: return send(ex, 422, "{}")
                if (ex.requestMethod == "DELETE") subscriptions.remove(deviceToken) else subscriptions.add(deviceToken)
                send(ex, 200, "{}")
            }
            ex.requestMethod == "POST" && path == "/magic-link" -> magicLink(ex, body(ex))
            ex.requestMethod == "GET" && path == "/magic-link/continue" -> {
                val grant = loginLinks.remove(query["token"]) ?: return page(ex, 404, "This link was used already")
                val code = UUID.randomUUID().toString()
                codes[code] = Grant(grant.clientId, null, null)
                redirect(ex, grant.redirectUri!!, code, query["state"])
            }
            else -> page(ex, 200, "Page $path")
        }
    }

    /** The sign-in page: signs the user in and sends the browser back with a code. */
    private fun authorize(ex: HttpExchange, query: Map<String, String>) {
        val clientId = query["client_id"]
        val redirectUri = query["redirect_uri"]
        // Any client_id and redirect_uri are accepted here, while an OAuth server checks the
        // redirect URI against the one registered for the client.
        if (clientId == null || redirectUri == null || query["response_type"] != "code") return page(ex, 400, "Bad request")
        if (query["code_challenge"] != null && query["code_challenge_method"] != "S256") return page(ex, 400, "Bad challenge")
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(clientId, redirectUri, query["code_challenge"])
        redirect(ex, redirectUri, code, query["state"])
    }

    private fun token(ex: HttpExchange, body: JsonObject) {
        val clientId = body["client_id"]?.jsonPrimitive?.content
        when (body["grant_type"]?.jsonPrimitive?.content) {
            "authorization_code" -> {
                val grant = codes.remove(body["code"]?.jsonPrimitive?.content)
                val verifier = body["code_verifier"]?.jsonPrimitive?.content.orEmpty()
                val proven = grant?.challenge == null || grant.challenge == s256(verifier)
                if (grant == null || grant.clientId != clientId || !proven ||
                    (grant.redirectUri != null && grant.redirectUri != body["redirect_uri"]?.jsonPrimitive?.content)
                ) return send(ex, 400, """{"error":"invalid_grant"}""")
                if (grant.challenge != null) verifiers.add(verifier)
                issue(ex, grant.clientId)
            }
            "refresh_token" -> {
                val refresh = body["refresh_token"]?.jsonPrimitive?.content
                val old = tokens.firstOrNull { it.refreshToken == refresh && it.clientId == clientId }
                    ?: return send(ex, 401, """{"error":"invalid_grant"}""")
                tokens.remove(old)
                issue(ex, old.clientId)
            }
            else -> send(ex, 400, """{"error":"unsupported_grant_type"}""")
        }
    }

    private fun issue(ex: HttpExchange, clientId: String) {
        val token = Token(clientId, UUID.randomUUID().toString(), UUID.randomUUID().toString())
        tokens.add(token)
        send(
            ex, 200, JsonObject(
                mapOf(
                    "access_token" to JsonPrimitive(token.accessToken),
                    "refresh_token" to JsonPrimitive(token.refreshToken),
                    "token_type" to JsonPrimitive("bearer"),
                    "created_at" to JsonPrimitive(System.currentTimeMillis() / 1000),
                    "expires_in" to JsonPrimitive(3600),
                    "resource_server" to JsonPrimitive(resourceServer(ex)),
                )
            ).toString()
        )
    }

    /**
     * Mails a login link: an https link whose url parameter (URL-safe Base64) is the page that
     * signs the user in and goes back to the configs' back_to with a code.
     */
    private fun magicLink(ex: HttpExchange, body: JsonObject) {
        val email = body["email"]?.jsonPrimitive?.content ?: return send(ex, 422, "{}")
        val configs = body["configs"]?.jsonPrimitive?.content.orEmpty()
        val backTo = params(configs)["back_to"] ?: return send(ex, 422, "{}")
        val token = UUID.randomUUID().toString()
        loginLinks[token] = Grant(body["client_id"]!!.jsonPrimitive.content, backTo, null)
        val start = "http://${ex.requestHeaders.getFirst("Host")}/magic-link/continue?token=$token" +
            "&state=${encode(body["state"]!!.jsonPrimitive.content)}&configs=${encode(configs)}"
        mailedLinks[email] = "https://${ex.requestHeaders.getFirst("Host")}/login-link?url=" +
            Base64.getUrlEncoder().encodeToString(start.toByteArray())
        send(ex, 200, "{}")
    }

    private fun bearer(accessToken: String?) = tokens.firstOrNull { it.accessToken == accessToken }

    private fun resourceServer(ex: HttpExchange) = "http://" + ex.requestHeaders.getFirst("Host")!!.replace("myaccount.", "jp-api.")

    private fun redirect(ex: HttpExchange, to: String, code: String, state: String?) {
        val separator = if (URI(to).rawQuery == null) "?" else "&"
        ex.responseHeaders.add("Location", "$to${separator}code=$code" + (state?.let { "&state=${encode(it)}" } ?: ""))
        ex.sendResponseHeaders(302, -1)
        ex.close()
    }

    private fun page(ex: HttpExchange, status: Int, text: String) {
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        send(ex, status, "<html><body><p>$text</p></body></html>")
    }

    private fun send(ex: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        if (!ex.responseHeaders.containsKey("Content-Type")) ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun body(ex: HttpExchange): JsonObject =
        Json.parseToJsonElement(ex.requestBody.readBytes().toString(Charsets.UTF_8).ifBlank { "{}" }).jsonObject

    companion object {
        fun s256(verifier: String): String = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

        private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

        private fun params(query: String?): Map<String, String> =
            query.orEmpty().split("&").filter { "=" in it }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
    }
}
