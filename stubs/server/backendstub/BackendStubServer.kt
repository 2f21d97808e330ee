/*
 * Stand-in for the app's backend API (not the real server): a small HTTP server on loopback that
 * serves every endpoint the Retrofit interfaces in data/remote call (users, OAuth tokens, one-time
 * codes, link state, refreshes, categories, transactions, data summary, notifications). It keeps
 * its state in memory while it runs. Account, position, transaction and category data, which the
 * real server gathers from banks, come from the data file given at its start
 * (stubs/server/data/example-data.json by default). One-time codes are not mailed: they are
 * written to the server's log for the operator to read.
 *
 * The app's base URL must be "http://127.0.0.1:<port>/".
 */
package backendstub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Failure answered in the API's error body form (ApiErrorResponseDto). */
private class ApiFailure(val status: Int, val code: String, val title: String) : Exception(title)

private const val SCOPE_FULL = "data.all"
private const val SCOPE_OTP = "2fa.login"

private class Token(
    val access: String,
    val refresh: String,
    val userId: String,
    val scope: String,
    val createdAt: Instant,
    val expiresAt: Instant,
    var revoked: Boolean = false,
)

private class OneTimeCode(val code: String, val expiresAt: Instant, val newEmail: String? = null)

private class TransactionState(var categoryId: String, var description: String, var updatedAt: String, var seq: Long)

private class RefreshRun(
    val id: Long,
    val fullRefresh: Boolean,
    val groups: List<Long>,
    val previousSuccess: String?,
    val createdAt: Instant,
    val finishesAt: Instant,
)

private class User(val id: String, var email: String, var passwordHash: String, val createdAt: String) {
    var confirmed = false
    var mtConnection = "no_connection"
    var mtTokens: Pair<String, String>? = null
    var lastRefreshSuccess: String? = null
    var loginCode: OneTimeCode? = null
    var emailChangeCode: OneTimeCode? = null
    var lastRefresh: RefreshRun? = null
    var seq = 0L
    val transactions = LinkedHashMap<String, TransactionState>()
    val devices = LinkedHashSet<String>()
    val notifications = linkedMapOf("credit_card_payment" to false, "large_expense" to false, "large_income" to false, "salary" to false)
}

class BackendStubServer private constructor(
    private val server: HttpServer,
    private val data: JsonObject,
    private val clock: Clock,
    private val accessTokenSeconds: Long,
    private val refreshMillis: Long,
    private val pageSize: Int,
) {
    /** Port the server is bound to on 127.0.0.1. */
    val port: Int get() = server.address.port

    /** The base URL the app must use. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The operator's log: one line per notable event, one-time codes included. */
    val log: MutableList<String> = CopyOnWriteArrayList()

    private val lock = Any()
    private val random = SecureRandom()
    private val users = LinkedHashMap<String, User>()
    private val tokensByAccess = HashMap<String, Token>()
    private val tokensByRefresh = HashMap<String, Token>()
    private var refreshIds = 0L

    private val categories: List<JsonObject> = data.list("categories")
    private val accounts: List<JsonObject> = data.list("accounts")
    private val positions: List<JsonObject> = data.list("positions")
    private val transactions: List<JsonObject> = data.list("transactions").sortedBy { it.str("date") }

    fun stop() = server.stop(0)

    private fun note(line: String) {
        log += line
        System.err.println("[backend-stub] $line")
    }

    private fun now(): Instant = clock.instant()

    private fun stamp(instant: Instant = now()): String = OffsetDateTime.ofInstant(instant, ZoneOffset.UTC).toString()

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            synchronized(lock) { route(exchange) }
        } catch (failure: ApiFailure) {
            failure.status to errorBody(failure)
        } catch (error: Exception) {
            note("error: $error")
            400 to errorBody(ApiFailure(400, "bad_request", error.message ?: "bad request"))
        }
        try {
            if (status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer error=\"invalid_token\"")
            if (body == null) {
                exchange.sendResponseHeaders(status, -1)
            } else {
                val bytes = body.toString().toByteArray(UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        } finally {
            exchange.close()
        }
    }

    private fun errorBody(failure: ApiFailure) = buildJsonObject {
        putJsonArray("errors") {
            addJsonObject {
                put("status", failure.status.toString())
                put("code", failure.code)
                put("title", failure.title)
            }
        }
    }

    /** Returns the status and the JSON body (null for no content). */
    private fun route(exchange: HttpExchange): Pair<Int, JsonElement?> {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trim('/')
        val query = parseForm(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes().toString(UTF_8)
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body: JsonObject = when {
            raw.isBlank() -> JsonObject(emptyMap())
            contentType.startsWith("application/x-www-form-urlencoded") ->
                JsonObject(parseForm(raw).mapValues { JsonPrimitive(it.value.first()) })
            else -> Json.parseToJsonElement(raw).jsonObject
        }
        val auth = exchange.requestHeaders.getFirst("Authorization")
        note("$method /$path")

        // Client endpoints: a Basic client credential header is accepted as it comes.
        when ("$method $path") {
            "POST users" -> return 201 to signUp(body)
            "POST oauth/token" -> return 200 to tokenGrant(body)
            "POST oauth/revoke" -> return 200.also { revoke(body.str("token")) } to JsonObject(emptyMap())
            "POST password_reset/start" -> return 200 to startPasswordReset(body)
        }

        val token = bearer(auth)
        val user = users[token.userId] ?: throw ApiFailure(401, "invalid_token", "The user no longer exists")
        settleRefresh(user)
        // A token from the password step (2fa.login) only reaches the one-time-code steps and the
        // user; everything else needs the full scope given after the code is verified.
        val otpAllowed = "$method $path" in setOf("GET users/me", "POST 2fa/send", "POST 2fa/verify")
        if (token.scope != SCOPE_FULL && !otpAllowed) {
            throw ApiFailure(403, "insufficient_scope", "The one-time code has not been verified")
        }
        return when ("$method $path") {
            "GET users/me" -> 200 to userBody(user)
            "DELETE users/me" -> 204.also { deleteUser(user) } to null
            "POST 2fa/send" -> 204.also { user.loginCode = newCode(user.email, "login") } to null
            "POST 2fa/verify" -> 200 to verifyLogin(user, token, body.str("otp"))
            "POST password_reset/update", "POST users/password_change" -> 204.also {
                user.passwordHash = hash(body.str("password").ifEmpty { throw missing("password") })
                note("password changed for ${user.email}")
            } to null
            "POST users/email_change/send" -> 204.also { startEmailChange(user, body) } to null
            "POST users/email_change/verify" -> 200 to verifyEmailChange(user, body.str("otp"))
            "POST users/me/link_token" -> 200 to link(user, body)
            "DELETE users/me/link_token" -> 200 to unlink(user)
            "POST refreshes" -> 201 to startRefresh(user, body)
            "GET refreshes/last" -> 200 to refreshBody(user.lastRefresh ?: throw ApiFailure(404, "not_found", "No refresh yet"))
            "GET categories" -> 200 to buildJsonObject { put("data", JsonArray(categories.map(::categoryBody))) }
            "GET transactions" -> 200 to transactionsPage(user, query["page[cursor]"]?.firstOrNull().orEmpty())
            "GET data_summary" -> 200 to dataSummary(user, query["account_groups"].orEmpty().map { it.toLong() })
            "POST notifications/register_device" -> 204.also {
                // The push token is only collected: nothing here sends a notification, whatever
                // the settings say.
                user.devices += body.str("device_push_token").ifEmpty { throw missing("device_push_token") }
            } to null
            "GET notifications/settings" -> 200 to notificationBody(user)
            "PATCH notifications/settings" -> 200 to patchNotifications(user, body)
            else -> if (method == "PATCH" && path.startsWith("transactions/")) {
                204.also { changeCategory(user, path.removePrefix("transactions/"), body) } to null
            } else {
                throw ApiFailure(404, "not_found", "No route for $method /$path")
            }
        }
    }

    // ---- users and tokens ----

    private fun signUp(body: JsonObject): JsonElement {
        val email = body.str("email").trim().ifEmpty { throw missing("email") }
        val password = body.str("password").ifEmpty { throw missing("password") }
        if (users.values.any { it.email.equals(email, ignoreCase = true) }) {
            throw ApiFailure(422, "email_taken", "This e-mail address is already registered")
        }
        val user = User(UUID.randomUUID().toString(), email, hash(password), stamp())
        // Every new user starts with the same transactions from the data file, numbered 1 upward
        // in date order, whereas the real server gathers each user's own transactions from their
        // banks.
        transactions.forEach {
            user.transactions[it.str("id")] = TransactionState(
                it.str("category_id"), it.str("description"), it.str("updated_at").ifEmpty { it.str("date") }, ++user.seq
            )
        }
        users[user.id] = user
        note("user signed up: $email")
        return userBody(user)
    }

    private fun tokenGrant(body: JsonObject): JsonElement {
        val refreshToken = body.str("refresh_token")
        return when {
            body.str("grant_type") == "refresh_token" && refreshToken.isNotEmpty() -> {
                val old = tokensByRefresh[refreshToken]
                if (old == null || old.revoked || users[old.userId] == null) {
                    throw ApiFailure(400, "invalid_grant", "The refresh token is invalid or revoked")
                }
                old.revoked = true
                tokenBody(issue(old.userId, old.scope))
            }
            body.str("grant_type") in setOf("password", "refresh_token") -> {
                val user = users.values.firstOrNull { it.email.equals(body.str("username"), ignoreCase = true) }
                if (user == null || user.passwordHash != hash(body.str("password"))) {
                    throw ApiFailure(400, "invalid_grant", "The e-mail address or password is wrong")
                }
                tokenBody(issue(user.id, SCOPE_OTP))
            }
            else -> throw ApiFailure(400, "unsupported_grant_type", "Unsupported grant_type")
        }
    }

    private fun issue(userId: String, scope: String): Token {
        val created = now()
        val token = Token(secret(), secret(), userId, scope, created, created.plusSeconds(accessTokenSeconds))
        tokensByAccess[token.access] = token
        tokensByRefresh[token.refresh] = token
        return token
    }

    private fun tokenBody(token: Token) = buildJsonObject {
        put("access_token", token.access)
        put("token_type", "Bearer")
        put("expires_in", accessTokenSeconds)
        put("refresh_token", token.refresh)
        put("scope", token.scope)
        put("created_at", token.createdAt.epochSecond)
    }

    /** Revoking either token of a pair revokes both; an unknown token is not an error (RFC 7009). */
    private fun revoke(value: String) {
        (tokensByAccess[value] ?: tokensByRefresh[value])?.let {
            it.revoked = true
            note("token revoked for ${users[it.userId]?.email}")
        }
    }

    private fun bearer(header: String?): Token {
        if (header == null || !header.startsWith("Bearer ")) {
            throw ApiFailure(401, "unauthorized", "A bearer token is required")
        }
        val token = tokensByAccess[header.removePrefix("Bearer ").trim()]
            ?: throw ApiFailure(401, "invalid_token", "Unknown access token")
        if (token.revoked) throw ApiFailure(401, "invalid_token", "The access token was revoked")
        if (!now().isBefore(token.expiresAt)) throw ApiFailure(401, "invalid_token", "The access token has expired")
        return token
    }

    private fun deleteUser(user: User) {
        users.remove(user.id)
        tokensByAccess.values.filter { it.userId == user.id }.forEach { it.revoked = true }
        note("user deleted: ${user.email}")
    }

    private fun startPasswordReset(body: JsonObject): JsonElement {
        val user = users.values.firstOrNull { it.email.equals(body.str("email"), ignoreCase = true) }
            ?: throw ApiFailure(404, "not_found", "No user with this e-mail address")
        note("password reset started for ${user.email}")
        user.loginCode = newCode(user.email, "password reset")
        return tokenBody(issue(user.id, SCOPE_OTP))
    }

    // ---- one-time codes ----

    private fun newCode(email: String, purpose: String, newEmail: String? = null): OneTimeCode {
        val code = OneTimeCode("%06d".format(random.nextInt(1_000_000)), now().plus(Duration.ofMinutes(30)), newEmail)
        note("one-time code ($purpose) for ${newEmail ?: email}: ${code.code}")
        return code
    }

    private fun checkCode(code: OneTimeCode?, otp: String) {
        if (code == null || code.code != otp) throw ApiFailure(422, "invalid_otp", "The one-time code is wrong")
        if (!now().isBefore(code.expiresAt)) throw ApiFailure(422, "expired_otp", "The one-time code has expired")
    }

    private fun verifyLogin(user: User, token: Token, otp: String): JsonElement {
        checkCode(user.loginCode, otp)
        user.loginCode = null
        user.confirmed = true
        token.revoked = true
        return tokenBody(issue(user.id, SCOPE_FULL))
    }

    private fun startEmailChange(user: User, body: JsonObject) {
        val email = body.str("email").trim().ifEmpty { throw missing("email") }
        if (users.values.any { it !== user && it.email.equals(email, ignoreCase = true) }) {
            throw ApiFailure(422, "email_taken", "This e-mail address is already registered")
        }
        val pending = user.emailChangeCode
        val resetCodes = body["reset_codes"]?.jsonPrimitive?.booleanOrNull ?: false
        if (resetCodes || pending == null || pending.newEmail != email || !now().isBefore(pending.expiresAt)) {
            user.emailChangeCode = newCode(user.email, "e-mail change", email)
        }
    }

    private fun verifyEmailChange(user: User, otp: String): JsonElement {
        val code = user.emailChangeCode
        checkCode(code, otp)
        if (users.values.any { it !== user && it.email.equals(code!!.newEmail, ignoreCase = true) }) {
            throw ApiFailure(422, "email_taken", "This e-mail address is already registered")
        }
        note("e-mail changed: ${user.email} -> ${code!!.newEmail}")
        user.email = code.newEmail!!
        user.emailChangeCode = null
        return userBody(user)
    }

    private fun userBody(user: User) = buildJsonObject {
        putJsonObject("data") {
            put("id", user.id)
            put("type", "user")
            putJsonObject("attributes") {
                put("email", user.email)
                put("confirmed", user.confirmed)
                put("mt_connection", user.mtConnection)
                put("mt_email", JsonNull)
                put("mt_uid", JsonNull)
                put("last_refresh_success", user.lastRefreshSuccess)
                put("phone_number", JsonNull)
                put("created_at", user.createdAt)
            }
        }
    }

    // ---- linking and refreshes ----

    private fun link(user: User, body: JsonObject): JsonElement {
        val access = body.str("access_token").ifEmpty { throw missing("access_token") }
        val refresh = body.str("refresh_token").ifEmpty { throw missing("refresh_token") }
        // The pair is stored and never used: nothing here calls the account service, so any two
        // non-empty strings connect the user.
        user.mtTokens = access to refresh
        user.mtConnection = "connected"
        note("linked: ${user.email}")
        return userBody(user)
    }

    private fun unlink(user: User): JsonElement {
        if (user.mtConnection == "connected") user.mtConnection = "disconnected"
        user.mtTokens = null
        note("unlinked: ${user.email}")
        return userBody(user)
    }

    private fun startRefresh(user: User, body: JsonObject): JsonElement {
        if (user.mtConnection != "connected") throw ApiFailure(422, "not_linked", "No linked account service")
        val last = user.lastRefresh
        if (last != null && now().isBefore(last.finishesAt)) throw ApiFailure(409, "conflict", "A refresh is already running")
        val created = now()
        // The run gathers nothing and changes no data. It reports success once refreshMillis have
        // passed, and it lists every account group in the data, whichever user asked.
        val run = RefreshRun(
            ++refreshIds, body["full_refresh"]?.jsonPrimitive?.booleanOrNull ?: false,
            accounts.mapNotNull { it.long("mt_account_group_id") }.distinct(), user.lastRefreshSuccess,
            created, created.plusMillis(refreshMillis),
        )
        user.lastRefresh = run
        note("refresh ${run.id} started for ${user.email}")
        return refreshBody(run)
    }

    /** A refresh runs for refreshMillis, then is finished and the user's last success moves to it. */
    private fun settleRefresh(user: User) {
        val run = user.lastRefresh ?: return
        if (!now().isBefore(run.finishesAt)) user.lastRefreshSuccess = stamp(run.finishesAt)
    }

    private fun refreshBody(run: RefreshRun) = buildJsonObject {
        val finished = !now().isBefore(run.finishesAt)
        putJsonObject("data") {
            put("id", run.id.toString())
            put("type", "refresh")
            putJsonObject("attributes") {
                put("status", if (finished) "success" else "aggregating")
                put("full_refresh", run.fullRefresh)
                put("background", false)
                putJsonArray("account_groups") { run.groups.forEach { add(it) } }
                putJsonArray("account_groups_status") {
                    run.groups.forEach { group ->
                        addJsonObject {
                            put("mt_account_group_id", group)
                            put("status", if (finished) "success" else "importing")
                            put("last_aggregated_success", if (finished) stamp(run.finishesAt) else run.previousSuccess)
                        }
                    }
                }
                put("created_at", stamp(run.createdAt))
                put("finished_at", if (finished) stamp(run.finishesAt) else null)
            }
        }
    }

    // ---- financial data ----

    private fun categoryBody(category: JsonObject) = buildJsonObject {
        put("id", category.str("id"))
        put("type", "category")
        putJsonObject("attributes") {
            put("name_ja", category.str("name_ja"))
            put("category_type", category["category_type"] ?: JsonNull)
            put("mt_entity_key", category.str("mt_entity_key"))
            put("parent_id", category["parent_id"] ?: JsonNull)
            put("created_at", category["created_at"] ?: JsonNull)
        }
    }

    /**
     * Cursor pages over the user's transaction changes: each transaction carries a change number
     * (a category change gives it a new one), and the cursor holds the last number handed out, so
     * a later call with the stored cursor returns only what changed since.
     */
    private fun transactionsPage(user: User, cursor: String): JsonElement {
        val after = if (cursor.isEmpty()) 0L else decodeCursor(cursor)
        val pending = user.transactions.entries.filter { it.value.seq > after }.sortedBy { it.value.seq }
        val page = pending.take(pageSize)
        val next = page.lastOrNull()?.value?.seq ?: after
        val byId = transactions.associateBy { it.str("id") }
        return buildJsonObject {
            put("data", JsonArray(page.map { (id, state) ->
                val tx = byId.getValue(id)
                buildJsonObject {
                    put("id", id)
                    put("type", "transaction")
                    putJsonObject("attributes") {
                        put("mt_transaction_id", tx.long("mt_transaction_id"))
                        put("account_id", tx.str("account_id"))
                        put("date", tx.str("date"))
                        put("amount", tx.double("amount"))
                        put("description", state.description)
                        put("category_id", state.categoryId)
                        put("created_at", tx.str("created_at").ifEmpty { tx.str("date") })
                        put("updated_at", state.updatedAt)
                    }
                }
            }))
            putJsonObject("links") {
                put("next", if (pending.size > page.size) "${baseUrl}transactions?page%5Bcursor%5D=${encodeCursor(next)}" else null)
            }
            putJsonObject("meta") { put("cursor", encodeCursor(next)) }
        }
    }

    private fun encodeCursor(seq: Long) = Base64.getUrlEncoder().withoutPadding().encodeToString("seq:$seq".toByteArray())

    private fun decodeCursor(cursor: String): Long = runCatching {
        String(Base64.getUrlDecoder().decode(cursor)).removePrefix("seq:").toLong()
    }.getOrElse { throw ApiFailure(400, "invalid_cursor", "The cursor is not valid") }

    private fun changeCategory(user: User, id: String, body: JsonObject) {
        val state = user.transactions[id] ?: throw ApiFailure(404, "not_found", "No transaction $id")
        val key = body.str("category_entity_key")
        val category = categories.firstOrNull { it.str("mt_entity_key") == key }
            ?: throw ApiFailure(422, "invalid_category", "No category with the entity key $key")
        state.categoryId = category.str("id")
        body["description"]?.jsonPrimitive?.contentOrNull?.let { state.description = it }
        state.updatedAt = stamp()
        state.seq = ++user.seq
        note("transaction $id of ${user.email} moved to category $key")
    }

    /**
     * Accounts with their balances computed from the data: a transaction account's balance is its
     * opening balance plus its transactions, a positions account's balance is the sum of its
     * positions, and a card's due amount is what was charged in the month before its due date.
     */
    private fun dataSummary(user: User, groups: List<Long>): JsonElement {
        // Every user sees the same accounts and positions from the data file, and each account
        // carries that user's last refresh time as its last aggregation.
        val chosen = accounts.filter { groups.isEmpty() || it.long("mt_account_group_id") in groups }
        val chosenIds = chosen.map { it.str("id") }.toSet()
        return buildJsonObject {
            put("data", JsonArray(chosen.map { account ->
                val id = account.str("id")
                val ownTransactions = transactions.filter { it.str("account_id") == id }
                val ownPositions = positions.filter { it.str("account_id") == id }
                val balance = if (account.str("account_detail_type") == "positions") {
                    ownPositions.sumOf { it.double("value") }
                } else {
                    (account.doubleOrNull("opening_balance") ?: 0.0) + ownTransactions.sumOf { it.double("amount") }
                }
                val dueDate = account.str("due_balance_date").ifEmpty { null }
                val dueAmount = dueDate?.let { date ->
                    val month = YearMonth.from(LocalDate.parse(date)).minusMonths(1)
                    -ownTransactions.filter { YearMonth.from(OffsetDateTime.parse(it.str("date"))) == month }
                        .sumOf { it.double("amount") }
                }
                val sameGroup = accounts.filter { it.str("type_group") == account.str("type_group") }
                buildJsonObject {
                    put("id", id)
                    put("type", "account")
                    putJsonObject("attributes") {
                        put("mt_account_group_id", account.long("mt_account_group_id"))
                        put("type_group", account.str("type_group"))
                        put("type_group_order", sameGroup.indexOf(account) + 1)
                        put("account_subtype", account.str("account_subtype"))
                        put("account_detail_type", account.str("account_detail_type"))
                        put("last_aggregated_success", user.lastRefreshSuccess)
                        put("currency", account.str("currency"))
                        put("current_balance", balance)
                        put("current_balance_in_base", balance * (account.doubleOrNull("rate_to_base") ?: 1.0))
                        put("due_balance_amount", dueAmount)
                        put("due_balance_date", dueDate)
                        for (key in listOf("institution_entity_key", "institution_name", "institution_account_name",
                            "institution_account_number", "branch_name", "created_at")) {
                            put(key, account[key] ?: JsonNull)
                        }
                    }
                    putJsonObject("relationships") {
                        putJsonObject("positions") {
                            putJsonArray("data") {
                                ownPositions.forEach { addJsonObject { put("id", it.str("id")); put("type", "position") } }
                            }
                        }
                    }
                }
            }))
            put("included", JsonArray(positions.filter { it.str("account_id") in chosenIds }.map { position ->
                buildJsonObject {
                    put("id", position.str("id"))
                    put("type", "position")
                    putJsonObject("attributes") {
                        put("mt_position_id", position.long("mt_position_id"))
                        put("account_id", position.str("account_id"))
                        put("date", position.str("date"))
                        put("value", position.double("value"))
                        put("currency", position.str("currency"))
                        put("name", position.str("name"))
                        put("created_at", position.str("created_at"))
                    }
                }
            }))
        }
    }

    // ---- notifications ----

    private val notificationNames = mapOf(
        "credit_card_payment" to "クレジットカードの引き落とし",
        "large_expense" to "大きな支出",
        "large_income" to "大きな入金",
        "salary" to "給与の入金",
    )

    private fun notificationBody(user: User) = buildJsonObject {
        putJsonArray("data") {
            user.notifications.forEach { (type, enabled) ->
                addJsonObject {
                    put("id", type)
                    put("type", "notification_setting")
                    putJsonObject("attributes") {
                        put("notification_type", type)
                        put("display_name_ja", notificationNames.getValue(type))
                        put("enabled", enabled)
                    }
                }
            }
        }
    }

    private fun patchNotifications(user: User, body: JsonObject): JsonElement {
        val settings = body["settings"]?.jsonArray ?: throw missing("settings")
        val changes = settings.map { it.jsonObject.str("notification_type") to it.jsonObject["enabled"]?.jsonPrimitive?.booleanOrNull }
        changes.forEach { (type, enabled) ->
            if (type !in user.notifications || enabled == null) {
                throw ApiFailure(422, "invalid_setting", "Unknown notification setting $type")
            }
        }
        changes.forEach { (type, enabled) -> user.notifications[type] = enabled!! }
        return notificationBody(user)
    }

    // ---- helpers ----

    private fun secret(): String = ByteArray(32).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun hash(password: String): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(password.toByteArray(UTF_8)))

    private fun missing(field: String) = ApiFailure(422, "invalid_parameter", "$field is required")

    companion object {
        /** The example data file shipped beside the server (path from the project's root). */
        val exampleDataFile = File("stubs/server/data/example-data.json")

        /**
         * Starts the server on 127.0.0.1 (port 0 = a free port) with the account and transaction
         * data of [dataFile]. Access tokens live [accessTokenSeconds]; a refresh runs
         * [refreshMillis] before it is finished; transaction pages hold [pageSize] items. The
         * data's dates are moved on so that the newest transaction falls on [newestOn] (by default
         * the clock's today: the example data's months are then the months the app opens on); null
         * keeps them as written.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            port: Int = 0,
            dataFile: File = exampleDataFile,
            accessTokenSeconds: Long = 3600,
            refreshMillis: Long = 2000,
            pageSize: Int = 20,
            clock: Clock = Clock.systemUTC(),
            newestOn: LocalDate? = LocalDate.now(clock),
        ): BackendStubServer {
            val written = Json.parseToJsonElement(dataFile.readText()).jsonObject
            val newest = written.list("transactions").maxOfOrNull { LocalDate.parse(it.str("date").take(10)) }
            val data = if (newestOn != null && newest != null) written.movedOn(ChronoUnit.DAYS.between(newest, newestOn)) else written
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val stub = BackendStubServer(http, data, clock, accessTokenSeconds, refreshMillis, pageSize)
            http.createContext("/") { stub.handle(it) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
            http.start()
            stub.note("serving ${dataFile.path} at ${stub.baseUrl}")
            return stub
        }
    }
}

private fun parseForm(raw: String?): Map<String, List<String>> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        val key = it.substringBefore('=')
        URLDecoder.decode(key, UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), UTF_8)
    }.groupBy({ it.first }, { it.second })

/** The data with every date in it (`date`, `*_date`, `*_at`) moved on by [days]. */
private fun JsonObject.movedOn(days: Long): JsonObject = JsonObject(mapValues { (key, value) ->
    when {
        value is JsonArray -> JsonArray(value.map { (it as? JsonObject)?.movedOn(days) ?: it })
        value !is JsonPrimitive || !value.isString || value.content.isEmpty() -> value
        key == "date" || key.endsWith("_date") || key.endsWith("_at") -> JsonPrimitive(value.content.let {
            if (it.length == 10) LocalDate.parse(it).plusDays(days).toString()
            else DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(OffsetDateTime.parse(it).plusDays(days))
        })
        else -> value
    }
})

private fun JsonObject.list(key: String): List<JsonObject> = this[key]?.jsonArray?.map { it.jsonObject }.orEmpty()

private fun JsonObject.str(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

private fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

private fun JsonObject.doubleOrNull(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull

private fun JsonObject.double(key: String): Double = doubleOrNull(key) ?: 0.0

/**
 * Runs the server until the process is stopped.
 * Arguments: [--port N] [--data FILE] (defaults: 8080, stubs/server/data/example-data.json).
 */
fun main(args: Array<String>) {
    val options = args.toList().chunked(2).associate { it[0] to it.getOrElse(1) { "" } }
    val server = BackendStubServer.start(
        port = options["--port"]?.toInt() ?: 8080,
        dataFile = options["--data"]?.let(::File) ?: BackendStubServer.exampleDataFile,
    )
    println("Backend stand-in running at ${server.baseUrl} (stop with Ctrl-C)")
    Thread.currentThread().join()
}
