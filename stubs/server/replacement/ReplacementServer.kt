// Replacement for the app's REST backend (the server behind com/example/telvono/api/TelvoNoAPI.java),
// for local runs and tests; the real one can't be had. State lives in memory, seeded from
// stubs/server/seed.json. It does the work itself: checks credentials, searches courses by distance,
// name and postal code, creates accounts, runs live scorecards (players, scores, finalizing into
// rounds), computes leaderboards and statistics from the stored scores, moves friend requests and
// marks notifications read. Live-scorecard changes go out through ChannelServer (the Pusher stand-in).
//
// Auth: sign-in sends "Authorization: Basic base64(email:password)"; later requests send
// "X-User-Email" and "X-User-Token" (the user's auth_token or telvono_token). Errors are non-2xx with
// {"error": "..."}. JSON names are snake_case, dates ISO-8601.
// Start: ReplacementServer(port = 0, channel = ChannelServer().apply { start() }).start() returns the port;
// main() starts both on 8080 (REST) and 6001 (channel).
package replacement

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class ReplacementServer @JvmOverloads constructor(
    private val port: Int = 0,
    private val channel: ChannelServer? = null,
    seedFile: File = defaultSeedFile()
) {
    private class HttpError(val status: Int, message: String) : Exception(message)

    private class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val raw: ByteArray,
        val baseUrl: String
    ) {
        val body: JsonObject by lazy {
            val text = String(raw)
            val type = headers["content-type"] ?: ""
            when {
                type.startsWith("application/x-www-form-urlencoded") -> JsonObject().also { o ->
                    parseForm(text).forEach { (k, v) -> o.addProperty(k, v) }
                }
                text.isBlank() -> JsonObject()
                else -> runCatching { JsonParser.parseString(text).asJsonObject }
                    .getOrElse { throw HttpError(400, "Body is not a JSON object") }
            }
        }
        var user: JsonObject? = null
        fun me(): JsonObject = user ?: throw HttpError(401, "Authentication required")
    }

    private val gson = GsonBuilder().serializeNulls().create()
    private val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val users = seed.arr("users").objects().toMutableList()
    private val notifications = seed.arr("notifications").objects().toMutableList()
    private val courses = seed.arr("courses").objects()
    private val rounds = seed.arr("rounds").objects().toMutableList()
    private val tournaments = seed.arr("tournaments").objects()
    private val igolf = seed.obj("igolf_vectors") ?: JsonObject()
    private val liveScorecards = LinkedHashMap<String, JsonObject>()
    private val checkins = mutableListOf<JsonObject>()
    private val installations = mutableListOf<JsonObject>()
    /** The scores posted to GHIN (the GHIN service's side, which the app never reads back). */
    val ghinPosts = mutableListOf<JsonObject>()
    private val avatars = HashMap<String, ByteArray>()

    init {
        // The app's Tee model sends a tee's _id when it starts a round; each seeded tee answers to its tee_key under both names.
        courses.forEach { c -> tees(c).forEach { t -> if (!t.has("_id")) t.addProperty("_id", t.str("tee_key")) } }
    }
    private var http: HttpServer? = null

    init {
        for (u in users) issueTokens(u)
        // Teams of a tournament round that is under way score on a live scorecard each.
        for (t in tournaments) for (team in t.arr("teams").objects()) ensureTeamScorecard(t, team)
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts listening on localhost and returns the bound port. */
    fun start(): Int {
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newFixedThreadPool(4)
        server.start()
        http = server
        return server.address.port
    }

    fun stop() {
        http?.let { it.stop(0); (it.executor as? java.util.concurrent.ExecutorService)?.shutdownNow() }
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        var status: Int
        var payload: ByteArray?
        var contentType = "application/json; charset=utf-8"
        try {
            val uri = exchange.requestURI
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val req = Request(
                exchange.requestMethod.uppercase(), uri.rawPath.trimEnd('/').ifEmpty { "/" },
                parseForm(uri.rawQuery ?: ""), headers, exchange.requestBody.readBytes(),
                "http://" + (headers["host"] ?: "localhost:${exchange.localAddress.port}")
            )
            val result = synchronized(this) {
                req.user = authenticate(req)
                route(req)
            }
            when (result) {
                null -> { status = 204; payload = null }
                is ByteArray -> { status = 200; payload = result; contentType = "image/jpeg" }
                is Created -> { status = 201; payload = gson.toJson(result.body).toByteArray() }
                else -> { status = 200; payload = gson.toJson(result as JsonElement).toByteArray() }
            }
        } catch (e: HttpError) {
            status = e.status
            payload = gson.toJson(json("error" to e.message)).toByteArray()
        } catch (e: Exception) {
            status = 500
            payload = gson.toJson(json("error" to (e.message ?: e.javaClass.simpleName))).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", contentType)
        if (payload == null) {
            exchange.sendResponseHeaders(status, -1)
        } else {
            exchange.sendResponseHeaders(status, payload.size.toLong())
            exchange.responseBody.use { it.write(payload) }
        }
        exchange.close()
    }

    private class Created(val body: JsonElement)

    private fun authenticate(req: Request): JsonObject? {
        val authorization = req.headers["authorization"]
        if (authorization != null && authorization.startsWith("Basic ", ignoreCase = true)) {
            val pair = runCatching { String(Base64.getDecoder().decode(authorization.substring(6).trim())) }.getOrNull()
                ?: throw HttpError(401, "Invalid email or password")
            val email = pair.substringBefore(':')
            val password = pair.substringAfter(':', "")
            // Empty credentials (the app's account creation and password recovery) are an anonymous request.
            if (email.isEmpty() && password.isEmpty()) return null
            return users.firstOrNull { it.str("email").equals(email, true) && it.str("password") == password }
                ?: throw HttpError(401, "Invalid email or password")
        }
        val email = req.headers["x-user-email"]
        val token = req.headers["x-user-token"]
        if (email != null && token != null) {
            return users.firstOrNull {
                it.str("email").equals(email, true) && (token == it.str("auth_token") || token == it.str("telvono_token"))
            } ?: throw HttpError(401, "Invalid email or token")
        }
        return null
    }

    // ---------------------------------------------------------------- routing

    private fun route(req: Request): Any? {
        val p = req.path.removeSuffix(".json").split('/').drop(1)
        val m = req.method
        fun at(vararg parts: String) = p.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        return when {
            m == "POST" && at("pusher", "auth") -> channelAuth(req)
            m == "GET" && at("avatars", "*") -> avatars[p[1]] ?: throw HttpError(404, "No avatar")
            m == "GET" && at("v1", "igolf", "vectors", "*") -> igolfVectors(p[3])

            m == "POST" && at("v2", "authenticate") -> firebaseAuthenticate(req)
            m == "GET" && at("v1", "users", "current") -> userJson(req.me(), self = true, req)
            m == "POST" && at("v1", "users") -> createAccount(req)
            m == "GET" && at("v1", "users") -> searchUsers(req)
            m == "POST" && at("v1", "users", "change_password") -> forgotPassword(req)
            m == "GET" && at("v1", "users", "*") -> findUser(p[2]).let { userJson(it, it === req.user, req) }
            m == "PUT" && at("v1", "users", "*") -> updateSettings(req, p[2])
            m == "DELETE" && at("v2", "users", "*") -> deleteUser(req, p[2])
            m == "PUT" && at("v1", "users", "*", "change_avatar") -> changeAvatar(req, p[2])
            m == "PUT" && at("v1", "users", "*", "update_avatar") -> updateAvatar(req, p[2])
            m == "GET" && at("v1", "users", "*", "friends") -> friends(req, p[2])
            m == "GET" && at("v1", "users", "*", "user_stats") -> { req.me(); userStats(findUser(p[2])) }
            m == "GET" && at("v1", "users", "*", "round_summaries") -> { req.me(); roundSummaries(findUser(p[2])) }
            m == "GET" && at("v1", "users", "*", "personal_bests") -> { req.me(); jsonArray(personalBests(findUser(p[2]))) }
            m == "POST" && at("v1", "users", "*", "installation") -> saveInstallation(req, p[2])
            m == "POST" && at("v1", "users", "*", "invite_user") -> inviteUser(req)
            m == "GET" && at("v1", "users", "*", "live_scorecards") -> liveScorecardList(req, p[2])
            m == "POST" && at("v1", "friends", "*", "*") -> friendAction(req, p[2], p[3])
            m == "GET" && at("v1", "notifications") -> userNotifications(req)
            m == "POST" && at("v1", "notifications", "remove_notification") -> markNotificationRead(req)

            m == "GET" && at("v1", "facilities") -> searchCourses(req)
            m == "GET" && at("v1", "facilities", "*") -> courseJson(findCourse(p[2]), null)
            m == "POST" && at("v1", "facilities", "*", "check_ins") -> checkIn(req, findCourse(p[2]))
            m == "GET" && at("v1", "facilities", "*", "check_ins") -> checkinText(findCourse(p[2]))
            m == "GET" && at("v1", "leaderboards", "check_ins") -> userLeaderboard(req, "checkins")
            m == "GET" && at("v1", "leaderboards", "points") -> userLeaderboard(req, "points")
            m == "GET" && at("v1", "leaderboards", "full_leaderboard") -> fullLeaderboard(req)
            m == "GET" && at("v1", "leaderboards", "reward_image") -> json("leaderboard_image" to null)

            m == "GET" && at("v1", "tournaments") -> searchTournaments(req)
            m == "GET" && at("v1", "tournaments", "*") -> tournamentJson(findTournament(p[2]), req)
            m == "POST" && at("v1", "tournaments", "*", "tournament_teams") -> registerTeam(req, findTournament(p[2]))
            m == "PUT" && at("v1", "tournaments", "*", "tournament_teams", "*") -> updateTeam(req, findTournament(p[2]), p[4])
            m == "GET" && at("v1", "tournaments", "*", "sponsors") -> sponsorsJson(findTournament(p[2]))
            m == "GET" && at("v1", "tournaments", "*", "sponsor_round_holes") -> findTournament(p[2]).arr("sponsor_round_holes")
            m == "GET" && at("v2", "tournaments", "*", "public-leaderboards") -> publicLeaderboards(findTournament(p[2]))
            m == "GET" && at("v2", "public-tournament-leaderboards", "*") -> json("data" to leaderboard(p[2]))

            m == "POST" && at("v1", "live_scorecards") -> createLiveScorecard(req)
            m == "GET" && at("v1", "live_scorecards", "*") -> { req.me(); findLive(p[2]) }
            m == "POST" && at("v1", "live_scorecards", "*", "users") -> addPlayer(req, findLive(p[2]))
            m == "DELETE" && at("v1", "live_scorecards", "*", "users", "*") -> removePlayer(req, findLive(p[2]), p[4])
            m == "PUT" && at("v1", "live_scorecards", "*", "users", "*") -> updatePlayer(req, findLive(p[2]), p[4])
            m == "POST" && at("v1", "finalized_scorecard") -> finalize(req)
            m == "PUT" && at("v1", "finalized_scorecard") -> finalizeUpdate(req)

            m == "POST" && at("v1", "scorecards") -> submitScorecard(req)
            m == "GET" && at("v1", "scorecards", "*") -> { req.me(); scorecardJson(findRound(p[2]), req) }
            m == "PUT" && at("v1", "scorecards", "*", "confirm") -> confirmScorecard(req, findRound(p[2]))
            m == "POST" && at("v1", "scorecards", "*", "dispute") -> disputeScorecard(req, findRound(p[2]))
            m == "POST" && at("v1", "advanced_scorings") -> saveAdvancedScorings(req)
            m == "PUT" && at("v1", "advanced_scorings") -> updateAdvancedScore(req)
            m == "POST" && at("v1", "advanced_scorings", "confirm") -> confirmAdvancedScorings(req)
            m == "POST" && at("v1", "user_ghin_post", "post_score") -> postToGhin(req)
            else -> throw HttpError(404, "No route for ${req.method} ${req.path}")
        }
    }

    // ---------------------------------------------------------------- users and auth

    private fun issueTokens(u: JsonObject) {
        if (u.str("auth_token") == null) u.addProperty("auth_token", token())
        if (u.str("telvono_token") == null) u.addProperty("telvono_token", token())
        if (u.str("firebase_token") == null) {
            // Shaped like a Firebase custom token (unsigned JWT with a uid claim); see the Firebase Auth stand-in.
            val enc = Base64.getUrlEncoder().withoutPadding()
            // A real Firebase custom token is signed with RS256 by a service account and carries
            // iss, sub, aud, iat and exp claims. This one has an "alg":"none" header, an empty
            // signature after the last dot and no exp claim, so it never expires and real Firebase
            // Auth would not accept it.
            val header = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
            val claims = enc.encodeToString(gson.toJson(json("uid" to u.str("id"), "email" to u.str("email"), "nonce" to token())).toByteArray())
            u.addProperty("firebase_token", "$header.$claims.")
        }
    }

    private fun token() = UUID.randomUUID().toString().replace("-", "")

    private fun findUser(key: String): JsonObject {
        val k = URLDecoder.decode(key, "UTF-8")
        return users.firstOrNull { it.str("id") == k || it.str("username").equals(k, true) || it.str("email").equals(k, true) }
            ?: throw HttpError(404, "User not found")
    }

    private fun fullName(u: JsonObject) = listOfNotNull(u.str("first_name"), u.str("last_name")).joinToString(" ")

    private fun userRounds(u: JsonObject) = rounds.filter { it.str("user_id") == u.str("id") && !it.bool("deleted") }

    private fun userJson(u: JsonObject, self: Boolean, req: Request?): JsonObject {
        val o = JsonObject()
        for (name in listOf("id", "first_name", "last_name", "username", "email", "phone", "address", "city", "state",
            "postal", "country", "created_at", "ghin_number", "user_class")) {
            u.get(name)?.let { o.add(name, it) }
        }
        o.addProperty("name", fullName(u))
        val avatar = if (avatars.containsKey(u.str("id")) && req != null) "${req.baseUrl}/avatars/${u.str("id")}" else u.str("avatar_url")
        o.addProperty("avatar_url", avatar)
        o.addProperty("avatar", avatar)
        val myRounds = userRounds(u)
        val monthStart = Instant.now().atZone(ZoneOffset.UTC).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).toInstant()
        o.addProperty("total_points", myRounds.sumOf { pointsFor(it) })
        o.addProperty("monthly_points", myRounds.filter { Instant.parse(it.str("created_at")) >= monthStart }.sumOf { pointsFor(it) })
        o.addProperty("round_count", myRounds.size)
        o.addProperty("total_rounds", myRounds.size)
        o.addProperty("total_holes", myRounds.sumOf { r -> r.arr("scores").count { it.asInt > 0 } })
        o.addProperty("friend_count", u.arr("friends").size())
        val myCheckins = u.int("total_checkins") + checkins.count { it.str("user_id") == u.str("id") }
        o.addProperty("total_checkins", myCheckins)
        o.addProperty("checkin_count", myCheckins)
        o.add("advanced_statistics", advancedStatistics(u))
        // Tournaments the user plays on a team in that aren't over.
        o.add("active_tournaments", jsonArray(if (req == null) emptyList() else tournaments.filter { t ->
            userTeam(t, u) != null && !t.arr("rounds").objects().all { it.str("state") == "final" }
        }.map { tournamentJson(it, req, u) }))
        o.addProperty("active_live_scorecard", liveScorecards.values.any { sc ->
            sc.str("status") == "active" && sc.arr("players").objects().any { it.str("user_key") == u.str("id") && it.str("status") != "invited" }
        })
        if (self) {
            o.addProperty("auth_token", u.str("auth_token"))
            o.addProperty("telvono_token", u.str("telvono_token"))
            o.addProperty("firebase_token", u.str("firebase_token"))
        }
        return o
    }

    private fun firebaseAuthenticate(req: Request): JsonObject {
        val b = req.body
        // Real Firebase Auth exchanges a custom token for a separate RS256-signed ID token that
        // expires after an hour. This check passes only when user_token equals the exact custom
        // token that issueTokens stored, so an ID token from real Firebase Auth is refused here.
        val u = users.firstOrNull { it.str("email").equals(b.str("email"), true) } ?: throw HttpError(401, "Unknown user")
        // The Firebase stand-in's ID token is the custom token this server issued to the user.
        if (b.str("user_token") == null || b.str("user_token") != u.str("firebase_token") ||
            (b.str("uid") != null && b.str("uid") != u.str("id"))) throw HttpError(401, "Invalid Firebase token")
        return userJson(u, self = true, req)
    }

    private fun createAccount(req: Request): Created {
        val b = req.body.obj("user") ?: req.body
        val email = b.str("email")?.trim() ?: ""
        val password = b.str("password") ?: ""
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) throw HttpError(422, "Email is invalid")
        if (users.any { it.str("email").equals(email, true) }) throw HttpError(422, "Email has already been taken")
        val username = b.str("username")?.trim()?.ifEmpty { null } ?: email.substringBefore('@')
        if (users.any { it.str("username").equals(username, true) }) throw HttpError(422, "Username has already been taken")
        if (password.length < 6) throw HttpError(422, "Password is too short (minimum is 6 characters)")
        if (b.str("password_confirmation") != null && b.str("password_confirmation") != password) {
            throw HttpError(422, "Password confirmation doesn't match Password")
        }
        val u = json("id" to "usr-" + token().take(8), "email" to email, "password" to password, "username" to username,
            "first_name" to b.str("first_name"), "last_name" to b.str("last_name"), "phone" to b.str("phone"),
            "created_at" to now(), "friends" to JsonArray(), "friend_requests" to JsonArray())
        issueTokens(u)
        users.add(u)
        return Created(json("id" to u.str("id"), "notice" to "Account created", "user" to userJson(u, self = true, req)))
    }

    private fun forgotPassword(req: Request): JsonObject {
        val u = users.firstOrNull { it.str("email").equals(req.body.str("email"), true) }
            ?: throw HttpError(404, "No account with that email")
        u.addProperty("password_reset_token", token())
        return json("message" to "Password reset instructions were sent to ${u.str("email")}", "success" to true)
    }

    private fun searchUsers(req: Request): JsonArray {
        val me = req.me()
        val q = (req.query["q"] ?: "").lowercase()
        return jsonArray(users.filter { it !== me }.filter { u ->
            q.isNotEmpty() && listOf(u.str("username"), u.str("email"), fullName(u)).any { it?.lowercase()?.contains(q) == true }
        }.map { userJson(it, false, req) })
    }

    private fun requireSelf(req: Request, key: String): JsonObject {
        val u = findUser(key)
        if (u !== req.me()) throw HttpError(403, "Not allowed")
        return u
    }

    private fun updateSettings(req: Request, key: String): JsonObject {
        val u = requireSelf(req, key)
        val b = req.body.obj("user") ?: req.body
        for (name in listOf("first_name", "last_name", "phone", "address", "city", "state", "postal", "country", "ghin_number")) {
            b.str(name)?.let { u.addProperty(name, it) }
        }
        b.str("email")?.let { e ->
            if (users.any { it !== u && it.str("email").equals(e, true) }) throw HttpError(422, "Email has already been taken")
            u.addProperty("email", e)
        }
        b.str("username")?.let { n ->
            if (users.any { it !== u && it.str("username").equals(n, true) }) throw HttpError(422, "Username has already been taken")
            u.addProperty("username", n)
        }
        b.str("password")?.takeIf { it.isNotEmpty() }?.let { pw ->
            if (b.str("password_confirmation") != pw) throw HttpError(422, "Password confirmation doesn't match Password")
            u.addProperty("password", pw)
        }
        return userJson(u, self = true, req)
    }

    private fun deleteUser(req: Request, key: String): Any? {
        val u = requireSelf(req, key)
        users.remove(u)
        for (other in users) {
            other.add("friends", jsonArray(other.arr("friends").filter { it.asString != u.str("id") }))
            other.add("friend_requests", jsonArray(other.arr("friend_requests").filter { it.asString != u.str("id") }))
        }
        notifications.removeAll { it.str("user_id") == u.str("id") }
        return null
    }

    private fun changeAvatar(req: Request, key: String): Any? {
        val u = requireSelf(req, key)
        // UserChangeAvatar carries the image as a data URI ("data:image/jpeg;base64,...").
        val data = req.body.entrySet().map { it.value }.filter { it.isJsonPrimitive }.map { it.asString }
            .firstOrNull { it.startsWith("data:image") } ?: throw HttpError(422, "No image")
        avatars[u.str("id")!!] = Base64.getMimeDecoder().decode(data.substringAfter("base64,"))
        return null
    }

    private fun updateAvatar(req: Request, key: String): JsonObject {
        val u = requireSelf(req, key)
        val type = req.headers["content-type"] ?: ""
        val boundary = type.substringAfter("boundary=", "").trim('"')
        val bytes = if (boundary.isEmpty()) req.raw else multipartPart(req.raw, boundary, "avatar")
        if (bytes == null || bytes.isEmpty()) throw HttpError(422, "No avatar part")
        avatars[u.str("id")!!] = bytes
        return json("message" to "Avatar updated", "success" to true)
    }

    private fun multipartPart(raw: ByteArray, boundary: String, name: String): ByteArray? {
        val text = String(raw, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"$name\"")) continue
            return part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    private fun friends(req: Request, key: String): JsonArray {
        req.me()
        val u = findUser(key)
        val all = u.arr("friends").strings().mapNotNull { id -> users.firstOrNull { it.str("id") == id } }
        val perPage = req.query["per_page"]?.toIntOrNull() ?: 0
        val page = (req.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val shown = if (perPage <= 0) all else all.drop((page - 1) * perPage).take(perPage)
        return jsonArray(shown.map { userJson(it, false, req) })
    }

    private fun friendAction(req: Request, key: String, action: String): JsonObject {
        val me = req.me()
        val other = findUser(key)
        val meId = me.str("id")!!
        val otherId = other.str("id")!!
        fun JsonObject.ids(name: String) = arr(name).strings().toMutableList()
        fun JsonObject.setIds(name: String, ids: List<String>) = add(name, jsonArray(ids.distinct().map { it.toJson() }))
        return when (action) {
            "request_friend" -> {
                if (other === me) throw HttpError(422, "You can't befriend yourself")
                if (otherId in me.ids("friends")) throw HttpError(422, "Already friends")
                other.setIds("friend_requests", other.ids("friend_requests") + meId)
                addNotification(otherId, "Friendship", "${fullName(me)} wants to be your friend", friend = me)
                json("message" to "Friend request sent", "success" to true)
            }
            "approve_friend" -> {
                if (otherId !in me.ids("friend_requests")) throw HttpError(422, "No friend request from this user")
                me.setIds("friend_requests", me.ids("friend_requests") - otherId)
                me.setIds("friends", me.ids("friends") + otherId)
                other.setIds("friends", other.ids("friends") + meId)
                resolveFriendNotifications(meId, otherId)
                addNotification(otherId, "FriendshipAction", "${fullName(me)} accepted your friend request", friend = me)
                json("message" to "Friend request approved", "success" to true)
            }
            "reject_friend" -> {
                if (otherId !in me.ids("friend_requests")) throw HttpError(422, "No friend request from this user")
                me.setIds("friend_requests", me.ids("friend_requests") - otherId)
                resolveFriendNotifications(meId, otherId)
                json("message" to "Friend request rejected", "success" to true)
            }
            "remove_friend" -> {
                if (otherId !in me.ids("friends")) throw HttpError(422, "Not friends")
                me.setIds("friends", me.ids("friends") - otherId)
                other.setIds("friends", other.ids("friends") - meId)
                json("message" to "Friend removed", "success" to true)
            }
            else -> throw HttpError(404, "Unknown friend action")
        }
    }

    private fun resolveFriendNotifications(userId: String, friendId: String) {
        notifications.filter { it.str("user_id") == userId && it.str("type") == "Friendship" && it.obj("friend")?.str("id") == friendId }
            .forEach { it.addProperty("status", "read") }
    }

    private fun addNotification(userId: String, type: String, message: String, friend: JsonObject? = null, round: JsonObject? = null,
                                notes: JsonObject? = null) {
        notifications.add(json("id" to "ntf-" + token().take(8), "user_id" to userId, "type" to type, "message" to message,
            "status" to "unread", "created_at" to now(), "round_id" to round?.str("id"),
            "friend" to friend?.let { json("id" to it.str("id"), "user_key" to it.str("id"), "username" to it.str("username"), "name" to fullName(it)) })
            .apply { notes?.let { add("notes", it) } })
    }

    private fun userNotifications(req: Request): JsonObject {
        val me = req.me()
        val groups = listOf("GHIN", "Game", "Friendship", "FriendshipAction", "Admin", "Tournament update")
        val o = JsonObject()
        for (g in groups) o.add(g, JsonArray())
        notifications.filter { it.str("user_id") == me.str("id") && it.str("status") != "read" }
            .sortedByDescending { it.str("created_at") }
            .forEach { n ->
                val out = n.deepCopy().apply { remove("user_id"); remove("round_id"); remove("tournament_id") }
                // A tournament update comes with its tournament (the app titles it and opens tournament_details/<its key>).
                n.str("tournament_id")?.let { id -> out.add("tournament", tournamentJson(findTournament(id), req)) }
                // A scorecard to confirm comes with its round (the app opens confirm/<its competition id>).
                n.str("round_id")?.let { id -> rounds.firstOrNull { it.str("id") == id }?.let { out.add("game", roundJson(it, req)) } }
                // The app opens user_details/${'$'}{friend["user_key"]}; seeded notifications name the friend by id only.
                out.obj("friend")?.let { f -> if (f.str("user_key") == null) f.addProperty("user_key", f.str("id")) }
                o.arr(n.str("type") ?: "Admin").add(out)
            }
        return o
    }

    private fun markNotificationRead(req: Request): Any? {
        val me = req.me()
        val id = req.body.str("notification_id") ?: throw HttpError(422, "notification_id is required")
        val n = notifications.firstOrNull { it.str("id") == id && it.str("user_id") == me.str("id") }
            ?: throw HttpError(404, "Notification not found")
        n.addProperty("status", "read")
        return null
    }

    private fun saveInstallation(req: Request, key: String): Any? {
        val u = requireSelf(req, key)
        val b = req.body
        if (b.str("installation_id").isNullOrEmpty()) throw HttpError(422, "installation_id is required")
        installations.removeAll { it.str("installation_id") == b.str("installation_id") }
        installations.add(b.deepCopy().apply { addProperty("user_id", u.str("id")) })
        return null
    }

    private fun inviteUser(req: Request): JsonObject {
        val me = req.me()
        val email = req.body.str("email")?.trim() ?: ""
        if (!email.contains('@')) throw HttpError(422, "Email is invalid")
        val existing = users.firstOrNull { it.str("email").equals(email, true) }
        if (existing != null) {
            existing.add("friend_requests", jsonArray((existing.arr("friend_requests").strings() + me.str("id")!!).distinct().map { it.toJson() }))
            addNotification(existing.str("id")!!, "Friendship", "${fullName(me)} wants to be your friend", friend = me)
            return json("message" to "${fullName(existing)} already plays here; a friend request was sent", "success" to true)
        }
        return json("message" to "Invitation sent to $email", "success" to true)
    }

    // ---------------------------------------------------------------- courses

    private fun findCourse(key: String): JsonObject =
        courses.firstOrNull { it.str("slug") == key || it.str("id") == key } ?: throw HttpError(404, "Course not found")

    private fun courseJson(c: JsonObject, distance: Double?): JsonObject =
        c.deepCopy().apply { if (distance != null) addProperty("distance", (distance * 10).roundToInt() / 10.0) }

    private fun tees(c: JsonObject) = c.arr("greens").objects().flatMap { it.arr("tees").objects() }

    private fun searchCourses(req: Request): JsonArray {
        val lat = req.query["latitude"]?.toDoubleOrNull()
        val lng = req.query["longitude"]?.toDoubleOrNull()
        val name = req.query["name"]?.trim()?.lowercase()
        val postal = req.query["postal"]?.trim()
        fun dist(c: JsonObject) = if (lat != null && lng != null) miles(lat, lng, c.dbl("latitude"), c.dbl("longitude")) else null
        val found = when {
            !name.isNullOrEmpty() -> courses.filter { it.str("name")!!.lowercase().contains(name) || it.str("city")?.lowercase()?.contains(name) == true }
            !postal.isNullOrEmpty() -> courses.filter { it.str("postal")?.startsWith(postal) == true }
            lat != null && lng != null -> courses.filter { dist(it)!! <= NEARBY_MILES }
            else -> throw HttpError(422, "latitude and longitude, name or postal is required")
        }
        return jsonArray(found.map { it to dist(it) }.sortedBy { it.second ?: 0.0 }.map { courseJson(it.first, it.second) })
    }

    private fun checkIn(req: Request, c: JsonObject): JsonObject {
        val me = req.me()
        val ci = json("_id" to "chk-" + token().take(8), "user_id" to me.str("id"), "course_id" to c.str("id"),
            "message" to req.body.str("message"), "event_id" to req.body.str("event_id"), "created_at" to now(), "updated_at" to now())
        checkins.add(ci)
        return ci.deepCopy().apply {
            add("course", courseJson(c, null))
            add("user", userJson(me, false, req))
            addProperty("count", checkins.count { it.str("user_id") == me.str("id") && it.str("course_id") == c.str("id") })
        }
    }

    private fun checkinText(c: JsonObject): JsonObject {
        val today = Instant.now().truncatedTo(ChronoUnit.DAYS)
        val n = checkins.count { it.str("course_id") == c.str("id") && Instant.parse(it.str("created_at")) >= today }
        return json("message" to if (n == 1) "1 golfer checked in here today" else "$n golfers checked in here today", "success" to true)
    }

    private fun userLeaderboard(req: Request, kind: String): JsonArray {
        req.me()
        val monthly = req.query["monthly"] == "true"
        return jsonArray(leaderboardUsers(req, kind, monthly))
    }

    private fun leaderboardUsers(req: Request, kind: String, monthly: Boolean): List<JsonObject> {
        val monthStart = Instant.now().atZone(ZoneOffset.UTC).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).toInstant()
        val rows = users.map { u ->
            val j = userJson(u, false, req)
            if (monthly) j.addProperty("total_checkins",
                checkins.count { it.str("user_id") == u.str("id") && Instant.parse(it.str("created_at")) >= monthStart })
            j
        }
        val key = if (kind == "points") (if (monthly) "monthly_points" else "total_points") else "total_checkins"
        return rows.sortedByDescending { it.int(key) }
    }

    private fun fullLeaderboard(req: Request): JsonObject {
        req.me()
        fun entries(kind: String, monthly: Boolean) = jsonArray(leaderboardUsers(req, kind, monthly).mapIndexed { i, u ->
            json("position" to i + 1, "user" to u, "value" to u.int(if (kind == "points") (if (monthly) "monthly_points" else "total_points") else "total_checkins"))
        })
        return json("leaderboard_image" to null, "monthly_points" to entries("points", true), "monthly_check_ins" to entries("checkins", true),
            "alltime_points" to entries("points", false), "alltime_check_ins" to entries("checkins", false))
    }

    private fun igolfVectors(id: String): JsonObject {
        val v = igolf.obj(id) ?: throw HttpError(404, "No course map for $id")
        return json("id_course" to id, "vectorGPSObject" to v, "Status" to 1, "ErrorMessage" to null)
    }

    // ---------------------------------------------------------------- rounds, statistics, scorecards

    private fun teeFor(r: JsonObject): JsonObject? {
        val c = courses.firstOrNull { it.str("id") == r.str("facility_id") } ?: return null
        return tees(c).firstOrNull { it.str("tee_key") == r.str("tee_key") }
    }

    /** (par, strokes) of each played hole of a stored round. */
    private fun played(r: JsonObject): List<Pair<Int, Int>> {
        val holes = teeFor(r)?.arr("holes")?.objects() ?: emptyList()
        val start = r.int("starting_hole", 1)
        return r.arr("scores").mapIndexedNotNull { i, s ->
            val hole = holes.getOrNull((start - 1 + i) % holes.size.coerceAtLeast(1))
            if (s.asInt > 0 && hole != null) hole.int("par") to s.asInt else null
        }
    }

    private fun countVsPar(r: JsonObject, diff: Int) = played(r).count { (par, s) -> s - par == diff }

    // Points: 10 a round, 1 a par, 3 a birdie, 5 an eagle or better.
    private fun pointsFor(r: JsonObject): Int = if (played(r).isEmpty()) 0 else
        10 + played(r).sumOf { (par, s) -> when { s - par <= -2 -> 5; s - par == -1 -> 3; s == par -> 1; else -> 0 } }

    private fun userStats(u: JsonObject): JsonObject {
        val all = userRounds(u)
        val weekAgo = Instant.now().minus(7, ChronoUnit.DAYS)
        val week = all.filter { Instant.parse(it.str("created_at")) >= weekAgo }
        fun stat(title: String, f: (List<JsonObject>) -> Int) = json("title" to title, "week" to f(week), "total" to f(all))
        return json("statistics" to listOf(
            stat("Rounds") { it.size },
            stat("Holes") { rs -> rs.sumOf { played(it).size } },
            stat("Eagles") { rs -> rs.sumOf { r -> played(r).count { (p, s) -> s - p <= -2 } } },
            stat("Birdies") { rs -> rs.sumOf { countVsPar(it, -1) } },
            stat("Pars") { rs -> rs.sumOf { countVsPar(it, 0) } },
            stat("Bogeys") { rs -> rs.sumOf { countVsPar(it, 1) } },
            stat("Points") { rs -> rs.sumOf { pointsFor(it) } }))
    }

    /** The statistics page's AdvancedScoringAnalysis: per filter (last N rounds, this/last year, all), results over the rounds' holes. */
    private fun advancedStatistics(u: JsonObject): JsonObject {
        val byDate = userRounds(u).sortedByDescending { it.str("created_at") }
        val year = Instant.now().atZone(ZoneOffset.UTC).year
        fun yearOf(r: JsonObject) = Instant.parse(r.str("created_at")).atZone(ZoneOffset.UTC).year
        val filters = listOf<Triple<String, String, (List<JsonObject>) -> List<JsonObject>>>(
            Triple("last_1", "Last Round") { it.take(1) }, Triple("last_5", "Last 5 Rounds") { it.take(5) },
            Triple("last_10", "Last 10 Rounds") { it.take(10) }, Triple("last_20", "Last 20 Rounds") { it.take(20) },
            Triple("last_year", "Last Year") { rs -> rs.filter { yearOf(it) == year - 1 } },
            Triple("this_year", "This Year") { rs -> rs.filter { yearOf(it) == year } },
            Triple("all_time", "All Rounds") { it })
        return json("filters" to filters.map { json("filter" to it.first, "name" to it.second) },
            "statistics" to filters.map { (key, _, pick) -> advancedResults(pick(byDate)).apply { addProperty("filter", key) } })
    }

    /** AdvancedScoringResults over the played holes of these rounds; fairway, green, putt, sand and penalty figures over the holes with a saved advanced score. */
    private fun advancedResults(rs: List<JsonObject>): JsonObject {
        val holes = rs.flatMap { r -> holeScores(r) }.filter { it.int("score") > 0 }
        val tracked = holes.mapNotNull { h -> h.obj("advanced_score")?.let { h to it } }
        fun hits(list: List<Pair<JsonObject, JsonObject>>, field: String): JsonObject {
            val known = list.filter { it.second.str(field) != "unknown" }
            fun n(v: String) = known.count { it.second.str(field) == v }
            return json("number_of_holes" to known.size, "hit" to n("hit"), "left" to n("left"), "long" to n("long"), "right" to n("right"), "short" to n("short"))
        }
        val sand = tracked.filter { it.second.int("sand_shots") > 0 }
        val missed = tracked.filter { it.second.str("green") != "hit" && it.second.str("green") != "unknown" }
        fun saves(list: List<Pair<JsonObject, JsonObject>>) = list.count { it.first.int("score") <= it.first.int("par") }
        fun scoring(par: Int) = holes.filter { it.int("par") == par }.let { json("count" to it.size, "total_strokes" to it.sumOf { h -> h.int("score") }) }
        val putts = tracked.map { it.second.int("putts") }
        return json("number_of_holes" to holes.size,
            "fairways" to hits(tracked.filter { it.first.int("par") >= 4 }, "fairway"), "greens" to hits(tracked, "green"),
            "sand_traps" to json("number_of_holes" to sand.size, "strokes" to sand.sumOf { it.second.int("sand_shots") }, "saves" to saves(sand)),
            "putting" to json("number_of_holes" to tracked.size, "strokes" to putts.sum(), "zero_or_one" to putts.count { it <= 1 },
                "two" to putts.count { it == 2 }, "three_or_more" to putts.count { it >= 3 }),
            "penalties" to json("number_of_holes" to tracked.size, "strokes" to tracked.sumOf { it.second.int("penalties") }),
            "scrambling" to json("number_of_holes" to missed.size, "saves" to saves(missed)),
            "par3_scoring" to scoring(3), "par4_scoring" to scoring(4), "par5_scoring" to scoring(5))
    }

    private fun roundSummaries(u: JsonObject): JsonArray = jsonArray(userRounds(u).sortedByDescending { it.str("created_at") }.map { r ->
        val p = played(r)
        json("id" to r.str("id"), "competition_id" to r.str("id"),
            "course_name" to courses.firstOrNull { it.str("id") == r.str("facility_id") }?.str("name"),
            "total" to p.sumOf { it.second }, "hole_count" to p.size, "vs_par" to p.sumOf { it.second - it.first },
            "created_at" to r.str("created_at"))
    })

    private fun personalBests(u: JsonObject): List<JsonObject> {
        val full = userRounds(u).filter { played(it).size == 18 }
        if (full.isEmpty()) return emptyList()
        fun best(type: String, display: String, value: (JsonObject) -> Int, lowest: Boolean): JsonObject {
            val r = if (lowest) full.minBy(value) else full.maxBy(value)
            return json("shot_on" to r.str("created_at"), "value" to value(r), "competition_id" to r.str("id"),
                "course" to courses.firstOrNull { it.str("id") == r.str("facility_id") }?.str("name"),
                "display_name" to display, "display" to true, "best_type" to type)
        }
        return listOf(
            best("bestround", "Best Round", { r -> played(r).sumOf { it.second } }, true),
            best("mostbirdies", "Most Birdies", { countVsPar(it, -1) }, false),
            best("mosteagles", "Most Eagles", { r -> played(r).count { (p, s) -> s - p <= -2 } }, false),
            best("mostpars", "Most Pars", { countVsPar(it, 0) }, false))
    }

    private fun findRound(id: String) = rounds.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "Scorecard not found")

    private fun roundJson(r: JsonObject, req: Request): JsonObject {
        val c = courses.firstOrNull { it.str("id") == r.str("facility_id") }
        val u = users.firstOrNull { it.str("id") == r.str("user_id") }
        val p = played(r)
        return json("id" to r.str("id"), "competition_id" to r.str("id"), "score_sheet_id" to r.str("live_scorecard_key"),
            "course_id" to r.str("facility_id"), "user_id" to r.str("user_id"), "email" to u?.str("email"),
            "course" to c?.let { courseJson(it, null) }, "green" to c?.arr("greens")?.objects()?.let { gs -> gs.firstOrNull { g -> g.arr("tees").objects().any { it.str("tee_key") == r.str("tee_key") } } ?: gs.firstOrNull() }?.deepCopy()?.apply { remove("tees") },
            "user" to u?.let { userJson(it, false, req) }, "tee" to teeFor(r), "created_at" to r.str("created_at"),
            "deleted" to false, "verified" to r.bool("confirmed"), "handicap" to r.int("handicap"),
            "birdie_count" to countVsPar(r, -1), "total" to p.sumOf { it.second }, "par" to p.sumOf { it.first },
            "playing_for" to (r.str("playing_for") ?: "brag"), "points_earned" to pointsFor(r),
            "scores" to holeScores(r), "hole_scores" to holeScores(r),
            "advanced_scorings" to holeScores(r).mapNotNull { it.obj("advanced_score") },
            "advanced_scoring_results" to advancedResults(listOf(r)))
    }

    /** Each stored score of a round as a HoleScore (hole, par, strokes, vs par and the hole's advanced score, if any). */
    private fun holeScores(r: JsonObject): List<JsonObject> {
        val holes = teeFor(r)?.arr("holes")?.objects() ?: emptyList()
        val start = r.int("starting_hole", 1)
        val advanced = advancedOf(r)
        return r.arr("scores").mapIndexed { i, s ->
            val hole = holes.getOrNull((start - 1 + i) % holes.size.coerceAtLeast(1))
            val par = hole?.int("par") ?: 0
            val adv = advanced.getOrNull(i)?.let { a -> advancedScoreJson(a, i + 1, hole?.int("hole_number") ?: i + 1, r) }
            json("id" to "${r.str("id")}-${i + 1}", "hole" to (hole?.int("hole_number") ?: i + 1), "par" to par, "score" to s.asInt,
                "vspar" to if (s.asInt > 0) s.asInt - par else 0, "created_at" to r.str("created_at"),
                "updated_at" to (r.str("updated_at") ?: r.str("created_at")), "advanced_score" to adv)
        }
    }

    /** A round's saved advanced scores by hole position: from its live scorecard (saved there, also after finalizing) or, for seeded rounds, its "advanced" list. */
    private fun advancedOf(r: JsonObject): List<JsonObject?> {
        val live = r.str("live_scorecard_key")?.let { liveScorecards[it] }
            ?.arr("rounds")?.objects()?.firstOrNull { it.str("user_key") == r.str("user_id") }
        if (live != null) return live.arr("scores").objects().sortedBy { it.int("position") }
            .map { s -> s.obj("advanced_scoring")?.takeIf { it.bool("saved") } }
        return r.get("advanced")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.takeIf { e -> e.isJsonObject }?.asJsonObject } ?: emptyList()
    }

    /** An advanced score as the app's AdvancedScore reads it (fairway and green in lower case). */
    private fun advancedScoreJson(a: JsonObject, position: Int, hole: Int, r: JsonObject) = json("position" to position, "hole_number" to hole,
        "fairway" to (a.str("fairway") ?: "unknown").lowercase(), "green" to (a.str("green") ?: "unknown").lowercase(),
        "putts" to a.int("putts"), "penalties" to a.int("penalties"), "sand_shots" to a.int("sand_shots"),
        "created_at" to r.str("created_at"), "updated_at" to (r.str("updated_at") ?: r.str("created_at")))

    /** The rounds one scorecard produced: those finalized from the same live scorecard or posted in the same submission. */
    private fun scorecardRounds(r: JsonObject): List<JsonObject> {
        val key = r.str("live_scorecard_key") ?: r.str("submission_key") ?: return listOf(r)
        return rounds.filter { !it.bool("deleted") && (it.str("live_scorecard_key") ?: it.str("submission_key")) == key }
    }

    private fun scorecardJson(r: JsonObject, req: Request): JsonObject {
        val c = courses.firstOrNull { it.str("id") == r.str("facility_id") }
        val keeper = users.firstOrNull { it.str("id") == (r.str("scorekeeper_id") ?: r.str("user_id")) }
        return json("id" to r.str("id"), "_id" to r.str("id"), "course_id" to r.str("facility_id"), "name" to c?.str("name"),
            "message" to r.str("message"), "scorekeeper_id" to keeper?.str("id"), "scorekeeper_name" to keeper?.let { fullName(it) },
            "confirmed" to r.bool("confirmed"), "disputed" to r.bool("disputed"), "points_earned" to pointsFor(r),
            "created_at" to r.str("created_at"), "updated_at" to (r.str("updated_at") ?: r.str("created_at")),
            "total" to played(r).sumOf { it.second }, "handicap" to r.int("handicap"), "tee" to teeFor(r),
            "course" to c?.let { courseJson(it, null) }, "score_sheet_id" to r.str("live_scorecard_key"),
            "competition_id" to r.str("id"), "image_url" to null, "live_scorecard_key" to (r.str("live_scorecard_key") ?: ""),
            "scores" to r.arr("scores"), "games" to scorecardRounds(r).map { roundJson(it, req) })
    }

    private fun submitScorecard(req: Request): JsonObject {
        val me = req.me()
        val b = req.body
        val c = findCourse(b.str("course_slug") ?: throw HttpError(422, "course_slug is required"))
        val green = c.arr("greens").objects().firstOrNull { it.str("slug") == b.str("green_slug") } ?: c.arr("greens").objects().first()
        val tee = green.arr("tees").objects().firstOrNull { it.dbl("rating") == b.dbl("rating") && it.int("slope") == b.int("slope") }
            ?: green.arr("tees").objects().first()
        val players = b.arr("players").objects()
        if (players.isEmpty()) throw HttpError(422, "players are required")
        var mine: JsonObject? = null
        val submission = "sub-" + token().take(8)
        for (pl in players) {
            val u = (pl.str("user_key") ?: pl.str("id") ?: pl.str("email"))?.let { k -> runCatching { findUser(k) }.getOrNull() } ?: me
            val scores = pl.arr("scores").map { s -> if (s.isJsonObject) s.asJsonObject.int("score") else s.asInt }
            val r = json("id" to "rnd-" + token().take(8), "user_id" to u.str("id"), "facility_id" to c.str("id"),
                "tee_key" to tee.str("tee_key"), "created_at" to now(), "scores" to scores, "message" to b.str("message"),
                "playing_for" to b.str("playing_for"), "scorekeeper_id" to me.str("id"), "confirmed" to (u === me),
                "submission_key" to submission)
            rounds.add(r)
            if (u !== me) addNotification(u.str("id")!!, "Game", "${fullName(me)} posted a scorecard for you to confirm", round = r)
            if (u === me || mine == null) mine = r
        }
        return finalizeResponse(mine!!, req, "Scorecard saved")
    }

    private fun finalizeResponse(r: JsonObject, req: Request, notice: String): JsonObject {
        val u = users.first { it.str("id") == r.str("user_id") }
        val bests = personalBests(u).filter { it.str("competition_id") == r.str("id") }
        val pb = JsonObject()
        for (b in bests) pb.add(b.str("best_type"), b)
        pb.add("list", jsonArray(bests))
        return json("game" to roundJson(r, req), "notice" to notice, "image_url" to null, "personal_bests" to pb)
    }

    private fun confirmScorecard(req: Request, r: JsonObject): JsonObject {
        val me = req.me()
        if (r.str("user_id") != me.str("id")) throw HttpError(403, "Only the player can confirm this scorecard")
        r.addProperty("confirmed", true)
        r.addProperty("disputed", false)
        // A player with a GHIN number is then asked to post the confirmed round (the app opens submit_ghin/<its id>).
        if (!me.str("ghin_number").isNullOrEmpty()) addNotification(me.str("id")!!, "GHIN", "Post your round to GHIN", round = r)
        return json("message" to "Scorecard confirmed", "notice" to "Scorecard confirmed", "success" to true)
    }

    private fun disputeScorecard(req: Request, r: JsonObject): JsonObject {
        val me = req.me()
        if (r.str("user_id") != me.str("id")) throw HttpError(403, "Only the player can dispute this scorecard")
        r.addProperty("disputed", true)
        r.addProperty("confirmed", false)
        r.addProperty("dispute_reason", req.body.str("message") ?: req.body.str("reason"))
        r.str("scorekeeper_id")?.takeIf { it != me.str("id") }?.let {
            addNotification(it, "Game", "${fullName(me)} disputed a scorecard")
        }
        return json("message" to "Scorecard disputed", "success" to true)
    }

    private fun saveAdvancedScorings(req: Request): JsonObject {
        val me = req.me()
        val b = req.body
        val sc = findLive(b.str("scorecard_key") ?: throw HttpError(422, "scorecard_key is required"))
        val round = sc.arr("rounds").objects().firstOrNull { it.str("user_key") == (b.str("user_key") ?: me.str("id")) }
            ?: throw HttpError(404, "No round for this user")
        for (a in b.arr("advanced_scorings").objects()) {
            val s = round.arr("scores").objects().firstOrNull { it.int("hole") == a.int("hole_number") } ?: continue
            s.add("advanced_scoring", a.deepCopy().apply { addProperty("saved", true) })
        }
        return json("advanced_scoring_summary" to advancedSummary(sc, round))
    }

    private fun advancedSummary(sc: JsonObject, round: JsonObject): JsonObject {
        val adv = round.arr("scores").objects().mapNotNull { it.obj("advanced_scoring") }.filter { it.bool("saved") }
        return json("scorecard_key" to sc.str("id"), "user_key" to round.str("user_key"), "user_round_key" to round.str("live_round_key"),
            "advanced_scoring_results" to json(
                "holes" to adv.size, "putts" to adv.sumOf { it.int("putts") }, "penalties" to adv.sumOf { it.int("penalties") },
                "sand_shots" to adv.sumOf { it.int("sand_shots") },
                "fairways_hit" to adv.count { it.str("fairway") == "HIT" }, "greens_hit" to adv.count { it.str("green") == "HIT" }))
    }

    private fun updateAdvancedScore(req: Request): JsonObject {
        val me = req.me()
        val b = req.body
        val scoreKey = b.str("score_key")
        for (sc in liveScorecards.values) for (round in sc.arr("rounds").objects()) {
            val s = round.arr("scores").objects().firstOrNull { it.str("score_key") == scoreKey } ?: continue
            val adv = b.obj("advanced_scoring") ?: b
            s.add("advanced_scoring", adv.deepCopy().apply { remove("score_key"); addProperty("saved", true) })
            touch(sc)
            channel?.trigger("private-${sc.str("id")}", "scorecard", scorecardEvent(sc, "updated", me))
            return json("message" to "Advanced score updated", "success" to true)
        }
        throw HttpError(404, "Score not found")
    }

    private fun confirmAdvancedScorings(req: Request): JsonObject {
        val me = req.me()
        val b = req.body
        val sc = findLive(b.str("scorecard_key") ?: throw HttpError(422, "scorecard_key is required"))
        val round = sc.arr("rounds").objects().firstOrNull { it.str("user_key") == (b.str("user_key") ?: me.str("id")) }
            ?: throw HttpError(404, "No round for this user")
        val summary = advancedSummary(sc, round)
        val stored = rounds.firstOrNull { it.str("live_scorecard_key") == sc.str("id") && it.str("user_id") == round.str("user_key") }
        return summary.apply {
            add("personal_bests", jsonArray(stored?.let { r -> personalBests(me).filter { it.str("competition_id") == r.str("id") } } ?: emptyList()))
            add("image_url", null.toJson())
        }
    }

    private fun postToGhin(req: Request): Any? {
        val me = req.me()
        val b = req.body
        if (b.int("ghin_number") <= 0) throw HttpError(422, "A GHIN number is required")
        if (b.int("adjusted_gross_score") <= 0) throw HttpError(422, "adjusted_gross_score is required")
        ghinPosts.add(b.deepCopy().apply { addProperty("user_id", me.str("id")); addProperty("posted_at", now()) })
        return null
    }

    // ---------------------------------------------------------------- live scorecards

    private fun findLive(key: String) = liveScorecards[key] ?: throw HttpError(404, "Live scorecard not found")

    private fun newLiveScorecard(originator: String, facility: JsonObject, teeKey: String?, teeStart: Int,
                                 frontTeeKey: String?, backTeeKey: String?, numberOfHoles: Int, scenario: String?): JsonObject {
        val allTees = tees(facility)
        fun tee(k: String?) = allTees.firstOrNull { it.str("tee_key") == k }
        val main = tee(teeKey) ?: tee(frontTeeKey) ?: allTees.firstOrNull() ?: throw HttpError(422, "Course has no tees")
        val holes: List<JsonObject> = if (tee(frontTeeKey) != null && tee(backTeeKey) != null) {
            tee(frontTeeKey)!!.arr("holes").objects().filter { it.int("hole_number") <= 9 } +
                tee(backTeeKey)!!.arr("holes").objects().filter { it.int("hole_number") > 9 }
        } else main.arr("holes").objects()
        val start = teeStart.coerceIn(1, holes.size)
        val count = if (numberOfHoles in 1..holes.size) numberOfHoles else holes.size
        val order = (0 until count).map { holes[(start - 1 + it) % holes.size] }
        val key = "lsc-" + token().take(10)
        val sc = json("id" to key, "originator_id" to originator, "facility_id" to facility.str("id"), "type" to "LiveScorecard",
            "tournament_round_key" to "", "status" to "active", "round_number" to 1, "round_name" to "",
            "tee" to json("scenario" to (scenario ?: "18"), "tee_key" to main.str("tee_key"), "tee_start" to start,
                "front_tee_key" to frontTeeKey, "back_tee_key" to backTeeKey, "front_tee_start" to 1, "back_tee_start" to 10,
                // starting_hole is the position in the round's order (which begins at tee_start), as the app reads it.
                "starting_hole" to 1, "hole_position" to ""),
            "players" to JsonArray(), "rounds" to JsonArray(),
            "courses" to facility.arr("greens").objects().map { it.deepCopy() },
            "created_at" to now(), "updated_at" to now())
        sc.add("hole_order", jsonArray(order.map { json("hole" to it.int("hole_number"), "par" to it.int("par"), "yardage" to it.int("yards"), "handicap" to it.int("handicap")) }))
        liveScorecards[key] = sc
        return sc
    }

    private fun addLivePlayer(sc: JsonObject, user: JsonObject?, first: String?, last: String?, email: String?, status: String, teamKey: String? = null): JsonObject {
        val playerKey = "plr-" + token().take(8)
        val player = json("user_key" to user?.str("id"), "first_name" to (user?.str("first_name") ?: first),
            "last_name" to (user?.str("last_name") ?: last),
            "name" to (user?.let { fullName(it) } ?: listOfNotNull(first, last).joinToString(" ")),
            "email" to (user?.str("email") ?: email), "status" to status, "avatar_url" to user?.str("avatar_url"),
            "player_key" to playerKey, "team_key" to teamKey, "player_type" to (if (user == null) "guest" else "player"),
            "handicap" to (user?.dbl("handicap") ?: 0.0))
        sc.arr("players").add(player)
        val scores = sc.arr("hole_order").objects().mapIndexed { i, h ->
            json("score_key" to "scr-" + token().take(10), "position" to i + 1, "hole" to h.int("hole"), "score" to 0,
                "par" to h.int("par"), "yardage" to h.int("yardage"), "handicap" to h.int("handicap"),
                "advanced_scoring" to json("saved" to false, "position" to i + 1, "hole_number" to h.int("hole"),
                    "fairway" to "UNKNOWN", "green" to "UNKNOWN", "putts" to 0, "penalties" to 0, "sand_shots" to 0))
        }
        sc.arr("rounds").add(json("live_round_key" to "lrd-" + token().take(8), "user_key" to (user?.str("id") ?: ""),
            "player_key" to playerKey, "team_key" to teamKey, "scores" to scores))
        return player
    }

    private fun liveOut(sc: JsonObject): JsonObject = sc.deepCopy().apply { remove("hole_order") }

    private fun touch(sc: JsonObject) = sc.addProperty("updated_at", now())

    private fun createLiveScorecard(req: Request): JsonObject {
        val me = req.me()
        val b = req.body
        val facility = findCourse(b.str("facility_key") ?: throw HttpError(422, "facility_key is required"))
        val sc = newLiveScorecard(me.str("id")!!, facility, b.str("tee_key"), b.int("tee_start", 1), b.str("front_tee_key"),
            b.str("back_tee_key"), b.int("number_of_holes"), b.str("scenario"))
        addLivePlayer(sc, me, null, null, null, "accepted")
        for (pl in b.arr("players").objects()) {
            val u = pl.str("user_key")?.let { k -> users.firstOrNull { it.str("id") == k } }
            if (u === me) continue
            if (u != null) {
                addLivePlayer(sc, u, null, null, null, "invited")
                // The app opens it as confirm/<key>?liveScorecardID=<key>: the live scorecard to edit or confirm.
                addNotification(u.str("id")!!, "Game", "${fullName(me)} invited you to a live scorecard",
                    notes = json("live_scorecard_key" to sc.str("id")))
            } else addLivePlayer(sc, null, pl.str("first_name"), pl.str("last_name"), pl.str("email"), "accepted")
        }
        return liveOut(sc)
    }

    private fun requirePlayer(sc: JsonObject, user: JsonObject) {
        if (sc.str("originator_id") != user.str("id") && sc.arr("players").objects().none { it.str("user_key") == user.str("id") }) {
            throw HttpError(403, "Not a player on this scorecard")
        }
    }

    private fun requireOpen(sc: JsonObject) {
        if (sc.str("status") != "active") throw HttpError(422, "This scorecard is locked")
    }

    private fun addPlayer(req: Request, sc: JsonObject): JsonObject {
        val me = req.me()
        requirePlayer(sc, me)
        requireOpen(sc)
        val b = req.body
        val u = b.str("user_key")?.let { k -> users.firstOrNull { it.str("id") == k } ?: throw HttpError(404, "User not found") }
        if (u != null && sc.arr("players").objects().any { it.str("user_key") == u.str("id") }) throw HttpError(422, "Player is already on this scorecard")
        if (u == null && b.str("first_name").isNullOrEmpty() && b.str("name").isNullOrEmpty()) throw HttpError(422, "A user_key or a name is required")
        val player = if (u != null) addLivePlayer(sc, u, null, null, null, if (u === me) "accepted" else "invited")
        else addLivePlayer(sc, null, b.str("first_name") ?: b.str("name"), b.str("last_name"), b.str("email"), "accepted")
        if (u != null) b.str("name")?.let { player.addProperty("name", it) }
        if (u != null && u !== me) addNotification(u.str("id")!!, "Game", "${fullName(me)} invited you to a live scorecard")
        touch(sc)
        channel?.trigger("private-${sc.str("id")}", "player",
            json("action" to "added", "player_key" to player.str("player_key"), "origin_user_key" to me.str("id"), "scorecard_key" to sc.str("id")))
        return json("player" to player, "live_scorecard" to liveOut(sc), "message" to "Player added", "success" to true)
    }

    private fun findPlayer(sc: JsonObject, key: String) = sc.arr("players").objects()
        .firstOrNull { it.str("player_key") == key || it.str("user_key") == key } ?: throw HttpError(404, "Player not found")

    private fun removePlayer(req: Request, sc: JsonObject, key: String): JsonObject {
        val me = req.me()
        requirePlayer(sc, me)
        val player = findPlayer(sc, key)
        sc.add("players", jsonArray(sc.arr("players").objects().filter { it !== player }))
        sc.add("rounds", jsonArray(sc.arr("rounds").objects().filter { it.str("player_key") != player.str("player_key") }))
        touch(sc)
        channel?.trigger("private-${sc.str("id")}", "player",
            json("action" to "removed", "player_key" to player.str("player_key"), "origin_user_key" to me.str("id"), "scorecard_key" to sc.str("id")))
        return json("removed_player_key" to player.str("player_key"), "message" to "Player removed", "success" to true)
    }

    /** The four PUTs on one URL are told apart by their bodies (see TelvoNoAPI). */
    private fun updatePlayer(req: Request, sc: JsonObject, key: String): JsonObject {
        val me = req.me()
        requirePlayer(sc, me)
        val player = findPlayer(sc, key)
        val b = req.body
        val topic = "private-${sc.str("id")}"
        val round = sc.arr("rounds").objects().first { it.str("player_key") == player.str("player_key") }
        val isAdvanced = b.has("advanced_scoring") || b.has("putts") || b.has("fairway") || b.has("green")
        return when {
            b.has("score_key") && !isAdvanced -> {
                requireOpen(sc)
                val s = round.arr("scores").objects().firstOrNull { it.str("score_key") == b.str("score_key") }
                    ?: throw HttpError(404, "Score not found on this player's round")
                val value = b.int("score", -1)
                if (value < 0 || value > 20) throw HttpError(422, "Score must be between 0 and 20")
                s.addProperty("score", value)
                s.addProperty("latitude", b.dbl("latitude"))
                s.addProperty("longitude", b.dbl("longitude"))
                s.addProperty("created_at", b.str("created_at") ?: now())
                touch(sc)
                channel?.trigger(topic, "score", json("score" to value, "score_key" to s.str("score_key"), "origin_user_key" to me.str("id")))
                json("message" to "Score updated", "success" to true)
            }
            isAdvanced -> {
                requireOpen(sc)
                val s = round.arr("scores").objects().firstOrNull { it.str("score_key") == b.str("score_key") }
                    ?: round.arr("scores").objects().firstOrNull { it.int("hole") == (b.obj("advanced_scoring") ?: b).int("hole_number") }
                    ?: throw HttpError(404, "Score not found on this player's round")
                val adv = (b.obj("advanced_scoring") ?: b).deepCopy().apply { remove("score_key"); addProperty("saved", true) }
                s.add("advanced_scoring", adv)
                touch(sc)
                channel?.trigger(topic, "scorecard", scorecardEvent(sc, "updated", me))
                json("message" to "Advanced score updated", "success" to true)
            }
            b.has("status") -> {
                val previous = scorecardExtras(sc)
                val status = b.str("status")!!
                if (status !in setOf("accepted", "confirmed", "declined", "invited")) throw HttpError(422, "Unknown status $status")
                if (player.str("user_key") != me.str("id") && sc.str("originator_id") != me.str("id")) {
                    throw HttpError(403, "Only the player or the scorekeeper can change this status")
                }
                player.addProperty("status", status)
                touch(sc)
                channel?.trigger(topic, "scorecard", scorecardEvent(sc, "updated", me, previous))
                json("message" to "Status updated", "success" to true)
            }
            else -> {
                requireOpen(sc)
                b.str("first_name")?.let { player.addProperty("first_name", it) }
                b.str("last_name")?.let { player.addProperty("last_name", it) }
                val name = b.str("name") ?: listOfNotNull(player.str("first_name"), player.str("last_name")).joinToString(" ")
                player.addProperty("name", name)
                touch(sc)
                channel?.trigger(topic, "player",
                    json("action" to "updated", "player_key" to player.str("player_key"), "origin_user_key" to me.str("id"), "scorecard_key" to sc.str("id")))
                json("message" to "Player updated", "success" to true)
            }
        }
    }

    private fun scorecardExtras(sc: JsonObject) = jsonArray(sc.arr("players").objects().map {
        json("player_key" to it.str("player_key"), "status" to it.str("status"), "name" to it.str("name"))
    })

    private fun scorecardEvent(sc: JsonObject, action: String, origin: JsonObject, previous: JsonArray? = null) =
        json("action" to action, "extras" to json("current_data" to scorecardExtras(sc), "previous_data" to (previous ?: scorecardExtras(sc))),
            "origin_user_key" to origin.str("id"), "scorecard_key" to sc.str("id"))

    private fun liveScorecardList(req: Request, key: String): JsonObject {
        val me = req.me()
        val u = findUser(key)
        if (u !== me) throw HttpError(403, "Not allowed")
        fun statusIn(sc: JsonObject) = sc.arr("players").objects().firstOrNull { it.str("user_key") == u.str("id") }?.str("status")
        val open = liveScorecards.values.filter { it.str("status") == "active" }
        return json("invited" to open.filter { statusIn(it) == "invited" }.map { liveOut(it) },
            "active" to open.filter { statusIn(it) == "accepted" || statusIn(it) == "confirmed" }.map { liveOut(it) })
    }

    private fun finalize(req: Request): JsonObject {
        val me = req.me()
        val sc = findLive(req.body.str("scorecard_key") ?: throw HttpError(422, "scorecard_key is required"))
        requirePlayer(sc, me)
        requireOpen(sc)
        val order = sc.arr("hole_order").objects()
        val tee = sc.obj("tee")!!
        var mine: JsonObject? = null
        for (player in sc.arr("players").objects()) {
            val userKey = player.str("user_key") ?: continue
            if (player.str("status") == "invited" || player.str("status") == "declined") continue
            val round = sc.arr("rounds").objects().first { it.str("player_key") == player.str("player_key") }
            val scores = round.arr("scores").objects().sortedBy { it.int("position") }.map { it.int("score") }

            if (scores.count { it > 0 } < MIN_FINAL_HOLES.coerceAtMost(order.size)) {
                if (userKey == me.str("id")) throw HttpError(422, "At least $MIN_FINAL_HOLES holes must be scored")
                continue
            }
            val r = json("id" to "rnd-" + token().take(8), "user_id" to userKey, "facility_id" to sc.str("facility_id"),
                "tee_key" to tee.str("tee_key"), "starting_hole" to order.first().int("hole"), "created_at" to now(),
                "scores" to scores, "message" to req.body.str("message"), "live_scorecard_key" to sc.str("id"),
                "scorekeeper_id" to me.str("id"), "confirmed" to (userKey == me.str("id")), "handicap" to player.dbl("handicap").roundToInt())
            rounds.add(r)
            if (userKey == me.str("id")) mine = r
            else addNotification(userKey, "Game", "${fullName(me)} finalized your round; please confirm it")
        }
        sc.addProperty("status", "finalized")
        touch(sc)
        channel?.trigger("private-${sc.str("id")}", "scorecard", scorecardEvent(sc, "locked", me))
        val r = mine ?: rounds.lastOrNull { it.str("live_scorecard_key") == sc.str("id") } ?: throw HttpError(422, "No player has enough scores")
        return finalizeResponse(r, req, "Round saved")
    }

    private fun finalizeUpdate(req: Request): JsonObject {
        val me = req.me()
        val key = req.body.str("scorecard_key") ?: throw HttpError(422, "scorecard_key is required")
        val r = rounds.firstOrNull { it.str("live_scorecard_key") == key && it.str("user_id") == me.str("id") }
            ?: throw HttpError(404, "No finalized round for this scorecard")
        req.body.str("message")?.let { r.addProperty("message", it) }
        r.addProperty("updated_at", now())
        return json("message" to "Round updated", "success" to true)
    }

    private fun channelAuth(req: Request): JsonObject {
        val userKey = req.headers["user-key"] ?: throw HttpError(403, "User-Key header is required")
        val signature = req.headers["auth-signature"] ?: throw HttpError(403, "Auth-Signature header is required")
        val form = req.body
        val channelName = form.str("channel_name") ?: throw HttpError(422, "channel_name is required")
        val socketId = form.str("socket_id") ?: throw HttpError(422, "socket_id is required")
        val u = users.firstOrNull { it.str("id") == userKey } ?: throw HttpError(403, "Unknown user")
        val expected = ChannelServer.hmacHex(u.str("auth_token")!!, "$channelName,${u.str("email")},${u.str("id")}")
        if (!signature.equals(expected, ignoreCase = true)) throw HttpError(403, "Invalid signature")
        val sc = findLive(channelName.removePrefix("private-"))
        requirePlayer(sc, u)
        return json("auth" to ChannelServer.sign(socketId, channelName))
    }

    // ---------------------------------------------------------------- tournaments

    private fun findTournament(key: String) = tournaments.firstOrNull { it.str("id") == key } ?: throw HttpError(404, "Tournament not found")

    /** The tournament's sponsors, each with the round holes it owns (position = the hole's place in its round, which starts at hole 1). */
    private fun sponsorsJson(t: JsonObject): JsonArray = jsonArray(t.arr("sponsors").objects().map { sp ->
        sp.deepCopy().apply {
            add("holes", jsonArray(t.arr("sponsor_round_holes").objects().filter { it.str("sponsor_id") == sp.str("id") }
                .map { json("position" to it.int("hole_number"), "round_key" to it.str("tournament_round_key")) }))
        }
    })

    private fun ensureTeamScorecard(t: JsonObject, team: JsonObject) {
        if (team.str("live_scorecard_key") != null) return
        val round = t.arr("rounds").objects().firstOrNull { it.str("state") == "live" } ?: return
        val facility = courses.firstOrNull { it.str("id") == round.str("facility_id") } ?: return
        val players = team.arr("players").objects()
        val originator = players.firstOrNull { it.bool("main_contact") }?.str("user_key") ?: players.firstOrNull()?.str("user_key") ?: ""
        val sc = newLiveScorecard(originator, facility, round.str("tee_key"), 1, null, null, 18, "18")
        sc.addProperty("tournament_round_key", round.str("id"))
        sc.addProperty("round_number", round.int("round_number", 1))
        sc.addProperty("round_name", round.str("name") ?: "")
        for (pl in players) {
            val u = pl.str("user_key")?.let { k -> users.firstOrNull { it.str("id") == k } }
            val player = addLivePlayer(sc, u, pl.str("first_name"), pl.str("last_name"), pl.str("email"), "accepted", team.str("id"))
            player.addProperty("handicap", pl.dbl("handicap"))
            // Seeded strokes of holes already played in this round.
            val round = sc.arr("rounds").objects().first { it.str("player_key") == player.str("player_key") }
            pl.arr("scores").forEachIndexed { i, s -> round.arr("scores").objects().getOrNull(i)?.addProperty("score", s.asInt) }
            pl.remove("scores")
        }
        team.addProperty("live_scorecard_key", sc.str("id"))
        team.addProperty("live_scorecard_round_number", round.int("round_number", 1))
        team.addProperty("live_scorecard_round_name", round.str("name") ?: "")
    }

    private fun teamJson(team: JsonObject): JsonObject = team.deepCopy().apply {
        // The team's scorecards of the tournament's rounds (the app finds a round's by tournament_round_key).
        add("live_tournament_scorecards", jsonArray(liveScorecards.values.filter { sc ->
            sc.str("tournament_round_key").isNullOrEmpty().not() && sc.arr("players").objects().any { it.str("team_key") == team.str("id") }
        }.map { liveOut(it) }))
        addProperty("adjusted_handicap", team.dbl("handicap").roundToInt())
        addProperty("handicap_description", " (${team.dbl("handicap").roundToInt()})")
        addProperty("disqualified", team.bool("disqualified"))
        if (!has("flights")) add("flights", JsonArray())
    }

    private fun userTeam(t: JsonObject, u: JsonObject?): JsonObject? = u?.let { me ->
        t.arr("teams").objects().firstOrNull { team -> team.arr("players").objects().any { it.str("user_key") == me.str("id") } }
    }

    private fun tournamentJson(t: JsonObject, req: Request, viewer: JsonObject? = req.user): JsonObject {
        val team = userTeam(t, viewer)
        val closes = Instant.parse(t.str("registration_closes_at"))
        val rounds = t.arr("rounds").objects()
        return json("id" to t.str("id"), "tournament_key" to t.str("id"), "name" to t.str("name"), "description" to t.str("description"),
            "logo" to t.str("logo"), "start_at" to t.str("start_at"), "registration_closes_at" to t.str("registration_closes_at"),
            "state" to t.str("state"), "score_by" to t.str("score_by"), "privacy" to t.str("privacy"),
            "handicap_scoring" to t.bool("handicap_scoring"),
            "number_of_teams" to t.arr("teams").size(), "registered_teams" to t.arr("teams").size(),
            "number_of_players" to t.arr("teams").objects().sumOf { it.arr("players").size() },
            "number_of_rounds" to rounds.size, "already_registered" to (team != null),
            "registration_closed" to Instant.now().isAfter(closes), "happening_now" to rounds.any { it.str("state") == "live" },
            "team" to (team?.let { teamJson(it) } ?: JsonObject()),
            "facilities" to t.arr("facility_ids").strings().mapNotNull { id -> courses.firstOrNull { it.str("id") == id } }.map { courseJson(it, null) },
            "rounds" to rounds.map { it.deepCopy() },
            "leaderboard_type_settings" to t.arr("leaderboards").objects().mapIndexed { i, lb ->
                json("id" to lb.str("id"), "leaderboard_key" to lb.str("id"), "leaderboard_type" to lb.str("type"), "live" to true,
                    "privacy" to "public", "main" to (i == 0), "flighted" to false, "tournament_key" to t.str("id"))
            },
            "external_links" to t.arr("external_links").objects().mapIndexed { i, link ->
                val key = link.str("id") ?: "${t.str("id")}-link-${i + 1}"
                json("id" to key, "external_link_key" to key, "name" to link.str("name"),
                    "external_link" to (link.str("external_link") ?: link.str("url")), "link_type" to (link.str("link_type") ?: "link"),
                    "display_link_type" to (link.str("display_link_type") ?: link.str("name")))
            })
    }

    private fun searchTournaments(req: Request): JsonElement {
        req.query["team_code"]?.let { code ->
            for (t in tournaments) for (team in t.arr("teams").objects()) {
                if (team.str("entry_code").equals(code.trim(), true)) return json("team" to teamJson(team), "tournament" to tournamentJson(t, req))
            }
            throw HttpError(404, "No team has that entry code")
        }
        val past = req.query["past_events"] == "true"
        val name = req.query["name"]?.trim()?.lowercase()
        val lat = req.query["latitude"]?.toDoubleOrNull()
        val lng = req.query["longitude"]?.toDoubleOrNull()
        fun finished(t: JsonObject) = t.arr("rounds").objects().all { it.str("state") == "final" }
        fun dist(t: JsonObject): Double? = if (lat == null || lng == null) null else
            t.arr("facility_ids").strings().mapNotNull { id -> courses.firstOrNull { it.str("id") == id } }
                .minOfOrNull { miles(lat, lng, it.dbl("latitude"), it.dbl("longitude")) }
        return jsonArray(tournaments.filter { finished(it) == past }
            .filter { name.isNullOrEmpty() || it.str("name")!!.lowercase().contains(name) }
            .filter { t -> dist(t)?.let { it <= NEARBY_MILES } ?: (lat == null || lng == null) }
            .sortedWith(compareBy({ dist(it) ?: 0.0 }, { it.str("start_at") }))
            .map { tournamentJson(it, req) })
    }

    private fun registerTeam(req: Request, t: JsonObject): Created {
        val me = req.me()
        if (Instant.now().isAfter(Instant.parse(t.str("registration_closes_at")))) throw HttpError(422, "Registration is closed")
        val b = req.body
        val players = b.arr("players").objects()
        if (players.isEmpty()) throw HttpError(422, "At least one player is required")
        if (userTeam(t, me) != null) throw HttpError(422, "You are already registered")
        val team = json("id" to "team-" + token().take(8), "name" to (b.str("name") ?: b.str("contact_name") ?: fullName(me)),
            "contact_name" to (b.str("contact_name") ?: fullName(me)), "email" to (b.str("email") ?: me.str("email")),
            "phone" to (b.str("phone") ?: me.str("phone")), "entry_code" to token().take(6).uppercase(),
            "handicap" to players.map { it.dbl("handicap") }.average(), "tee_preference" to (b.str("tee_preference") ?: "default"),
            "players" to tournamentPlayers(players, me))
        t.arr("teams").add(team)
        ensureTeamScorecard(t, team)
        return Created(teamJson(team).apply { addProperty("message", "Registered for ${t.str("name")}") })
    }

    private fun tournamentPlayers(players: List<JsonObject>, me: JsonObject) = jsonArray(players.mapIndexed { i, p ->
        val u = p.str("user_key")?.let { k -> users.firstOrNull { it.str("id") == k } }
            ?: p.str("email")?.let { e -> users.firstOrNull { it.str("email").equals(e, true) } }
        p.deepCopy().apply {
            if (!has("id") || get("id").isJsonNull) addProperty("id", "tp-" + token().take(8))
            addProperty("user_key", u?.str("id"))
            if (i == 0 && !has("main_contact")) addProperty("main_contact", u === me || u == null)
        }
    })

    private fun updateTeam(req: Request, t: JsonObject, teamKey: String): JsonObject {
        val me = req.me()
        val team = t.arr("teams").objects().firstOrNull { it.str("id") == teamKey } ?: throw HttpError(404, "Team not found")
        val member = team.arr("players").objects().any { it.str("user_key") == me.str("id") } || team.str("email").equals(me.str("email"), true)
        val b = req.body
        // One player (TournamentPlayer.buildParameters): its id names the team's player it replaces.
        val slot = if (b.has("players")) null else b.str("id")?.let { id -> team.arr("players").objects().firstOrNull { it.str("id") == id } }
        if (!member && slot == null) throw HttpError(403, "Not a member of this team")
        if (slot != null) {
            replaceTeamPlayer(t, team, slot, b, me, member)
            return teamJson(team).apply { addProperty("message", "Team updated") }
        }
        for (name in listOf("name", "contact_name", "email", "phone", "tee_preference")) b.str(name)?.let { team.addProperty(name, it) }
        if (b.has("players")) {
            val players = b.arr("players").objects()
            if (players.isEmpty()) throw HttpError(422, "At least one player is required")
            team.add("players", tournamentPlayers(players, me))
            team.addProperty("handicap", players.map { it.dbl("handicap") }.average())
            syncTeamScorecard(team, me)
        }
        return teamJson(team).apply { addProperty("message", "Team updated") }
    }

    /**
     * Puts the sent player in the slot's place. A member edits the player; a signed-in user who isn't on the team
     * takes over a player no other account holds (the entry-code sync), unless already on a team of this tournament.
     */
    private fun replaceTeamPlayer(t: JsonObject, team: JsonObject, slot: JsonObject, b: JsonObject, me: JsonObject, member: Boolean) {
        if (!member) {
            if (slot.str("user_key") != null && slot.str("user_key") != me.str("id")) throw HttpError(403, "This player belongs to another account")
            if (userTeam(t, me) != null) throw HttpError(422, "You are already registered")
        }
        val player = slot.deepCopy()
        for ((name, value) in b.entrySet()) {
            if (name == "id" || value.isJsonNull || (value.isJsonPrimitive && value.asString.isBlank())) continue
            if (name == "main_contact" && !member) continue
            player.add(name, value)
        }
        if (!member) player.addProperty("user_key", me.str("id"))
        else b.str("email")?.let { e -> users.firstOrNull { it.str("email").equals(e, true) } }?.let { player.addProperty("user_key", it.str("id")) }
        val players = team.arr("players").objects().map { if (it === slot) player else it }
        team.add("players", jsonArray(players))
        team.addProperty("handicap", players.map { it.dbl("handicap") }.average())
        // The slot's place on the team's scorecard (a guest by name, or its old account) passes to the player's account.
        val u = player.str("user_key")?.let { k -> users.firstOrNull { it.str("id") == k } }
        team.str("live_scorecard_key")?.let { liveScorecards[it] }?.let { sc ->
            val old = sc.arr("players").objects().firstOrNull { p ->
                if (slot.str("user_key") != null) p.str("user_key") == slot.str("user_key")
                else p.str("user_key") == null && p.str("first_name") == slot.str("first_name") && p.str("last_name") == slot.str("last_name")
            }
            if (old != null && u != null && sc.arr("players").objects().none { it.str("user_key") == u.str("id") }) {
                old.addProperty("user_key", u.str("id")); old.addProperty("first_name", u.str("first_name"))
                old.addProperty("last_name", u.str("last_name")); old.addProperty("name", fullName(u))
                old.addProperty("email", u.str("email")); old.addProperty("avatar_url", u.str("avatar_url"))
                old.addProperty("player_type", "player")
                sc.arr("rounds").objects().firstOrNull { it.str("player_key") == old.str("player_key") }?.addProperty("user_key", u.str("id"))
            }
        }
        syncTeamScorecard(team, me)
    }

    /** The team's scorecard follows the roster: dropped players leave, new ones join. */
    private fun syncTeamScorecard(team: JsonObject, me: JsonObject) {
        team.str("live_scorecard_key")?.let { liveScorecards[it] }?.let { sc ->
            val keep = team.arr("players").objects().mapNotNull { it.str("user_key") }.toSet()
            val gone = sc.arr("players").objects().filter { it.str("user_key") != null && it.str("user_key") !in keep }
                .map { it.str("player_key") }.toSet()
            sc.add("players", jsonArray(sc.arr("players").objects().filter { it.str("player_key") !in gone }))
            sc.add("rounds", jsonArray(sc.arr("rounds").objects().filter { it.str("player_key") !in gone }))
            for (p in team.arr("players").objects()) {
                val u = p.str("user_key")?.let { k -> users.firstOrNull { it.str("id") == k } } ?: continue
                if (sc.arr("players").objects().none { it.str("user_key") == u.str("id") }) addLivePlayer(sc, u, null, null, null, "accepted", team.str("id"))
            }
            touch(sc)
            channel?.trigger("private-${sc.str("id")}", "player", json("action" to "updated", "origin_user_key" to me.str("id"), "scorecard_key" to sc.str("id")))
        }
    }

    private fun publicLeaderboards(t: JsonObject) =
        json("data" to t.arr("leaderboards").objects().map { leaderboardObject(t, it) })

    private fun leaderboard(key: String): JsonObject {
        for (t in tournaments) t.arr("leaderboards").objects().firstOrNull { it.str("id") == key }?.let { return leaderboardObject(t, it) }
        throw HttpError(404, "Leaderboard not found")
    }

    private fun toPar(n: Int) = when { n == 0 -> "E"; n > 0 -> "+$n"; else -> "$n" }

    /** Computes a leaderboard from the scores on the tournament teams' live scorecards (team score: best ball per hole). */
    private fun leaderboardObject(t: JsonObject, lb: JsonObject): JsonObject {
        val net = lb.bool("handicap")
        data class Row(val team: JsonObject, val sc: JsonObject?, val gross: Int, val par: Int, val thru: Int, val strokes: Int, val best: List<JsonObject> = emptyList())
        val rows = t.arr("teams").objects().map { team ->
            val sc = team.str("live_scorecard_key")?.let { liveScorecards[it] }
            val byHole = sc?.arr("rounds")?.objects()?.flatMap { it.arr("scores").objects() }?.filter { it.int("score") > 0 }
                ?.groupBy { it.int("hole") } ?: emptyMap()
            val best = byHole.values.map { s -> s.minBy { it.int("score") } }
            val thru = best.size
            val strokes = if (net) (team.dbl("handicap") * thru / 18.0).roundToInt() else 0
            Row(team, sc, best.sumOf { it.int("score") }, best.sumOf { it.int("par") }, thru, strokes, best.sortedBy { it.int("hole") })
        }
        val ranked = rows.sortedWith(compareBy({ it.thru == 0 }, { it.gross - it.strokes - it.par }, { -it.thru }))
        val teamRows = ranked.mapIndexed { i, r ->
            val value = r.gross - r.strokes - r.par
            val position = ranked.indexOfFirst { it.thru > 0 && it.gross - it.strokes - it.par == value } .let { if (it < 0 || r.thru == 0) i else it } + 1
            val tied = r.thru > 0 && ranked.count { it.thru > 0 && it.gross - it.strokes - it.par == value } > 1
            json("team_key" to r.team.str("id"), "name" to r.team.str("name"), "team_name" to r.team.str("name"),
                "displayName" to r.team.str("name"), "handicap" to r.team.dbl("handicap"), "position" to position,
                "display_position" to if (r.thru == 0) "-" else (if (tied) "T$position" else "$position"),
                "current_round_number" to (r.sc?.int("round_number", 1) ?: 1),
                "net_total" to if (r.thru == 0) "-" else toPar(value), "total_score" to if (r.thru == 0) "-" else "${r.gross}",
                "net_round" to if (r.thru == 0) "-" else toPar(value), "thru" to if (r.thru >= 18) "F" else "${r.thru}",
                "override" to false, "disqualified" to r.team.bool("disqualified"), "handicap_scoring" to net,
                "scorecard_key" to r.sc?.str("id"), "par" to r.par, "round_score" to roundScore(r.team, r.sc, r.best, net, lb.str("type")),
                "player_hash" to r.team.arr("players").objects().map { p ->
                    val u = p.str("user_key")?.let { k -> users.firstOrNull { it.str("id") == k } }
                    json("name" to listOfNotNull(p.str("first_name"), p.str("last_name")).joinToString(" "), "avatar" to (u?.str("avatar_url") ?: ""))
                })
        }
        // Match play: the teams meet in pairs (seed order); a hole both have played goes to the lower best ball.
        val scores = if (lb.str("type") != "round_match") teamRows else rows.chunked(2).filter { it.size == 2 }.mapIndexed { i, (a, b) ->
            val bHoles = b.best.associateBy { it.int("hole") }
            val both = a.best.filter { it.int("hole") in bHoles }
            val up = both.sumOf { h -> bHoles.getValue(h.int("hole")).int("score").compareTo(h.int("score")) }
            val leader = if (up > 0) a else b
            val decided = up != 0 && (both.size >= 18 || abs(up) > 18 - both.size)
            json("scorecard_key" to "${lb.str("id")}-match-${i + 1}", "match_number" to i + 1, "position" to i + 1, "display_position" to "${i + 1}",
                "name" to "${a.team.str("name")} vs ${b.team.str("name")}", "thru" to if (both.size >= 18) "F" else "${both.size}",
                "match_result" to if (up == 0) "All Square" else "${leader.team.str("name")} ${abs(up)} UP",
                "match_winner_key" to if (decided) leader.team.str("id") else null,
                "match_winner" to if (decided) leader.team.str("name") else null, "handicap_scoring" to net,
                "match_scores" to listOf(a, b).map { r -> teamRows.first { it.str("team_key") == r.team.str("id") } })
        }
        return json("id" to lb.str("id"), "type" to "leaderboards",
            "attributes" to json("name" to lb.str("name"), "scoring-system" to lb.str("scoring_system"), "type" to lb.str("type"),
                "refreshed-at" to now(), "scores" to scores),
            "relationships" to json("leaderboard-type-setting" to json("data" to json("id" to lb.str("id"), "type" to "leaderboard-type-settings")),
                "tournament-flight" to json("data" to null)))
    }

    /**
     * A team's round on a leaderboard row (the result page's scorecard): its played holes (best ball)
     * in a front and a back nine, with the team handicap's strokes given by hole handicap when [net].
     */
    private fun roundScore(team: JsonObject, sc: JsonObject?, holes: List<JsonObject>, net: Boolean, type: String?): JsonObject {
        val hcp = if (net) team.dbl("handicap").roundToInt() else 0
        fun term(n: Int) = when { n <= -2 -> "eagle"; n == -1 -> "birdie"; n == 0 -> "par"; n == 1 -> "bogey"; else -> "double_bogey" }
        val scores = holes.mapIndexed { i, h ->
            val strokes = hcp / 18 + if (h.int("handicap") in 1..hcp % 18) 1 else 0
            val netScore = h.int("score") - strokes
            json("postion" to i + 1, "number" to h.int("hole"), "par" to h.int("par"), "handicap" to h.int("handicap"),
                "score" to h.int("score"), "net_score" to netScore, "points" to 0, "score_term" to term(h.int("score") - h.int("par")),
                "net_score_term" to term(netScore - h.int("par")), "handicap_strokes" to strokes, "plus_handicap_strokes" to 0)
        }
        val nines = scores.partition { it.int("number") <= 9 }.toList().filter { it.isNotEmpty() }.map { nine ->
            val front = nine.first().int("number") <= 9
            json("front_or_back" to if (front) "front" else "back", "in_or_out" to if (front) "out" else "in", "scores" to nine,
                "net_total" to nine.sumOf { it.int("net_score") }, "par_total" to nine.sumOf { it.int("par") }, "points_total" to 0)
        }
        return json("player_key" to team.str("id"), "live_round_key" to sc?.str("id"), "name" to team.str("name"), "handicap" to hcp,
            "nines" to nines, "scores" to scores, "override" to false, "round_tee_names" to "", "leaderboard_type" to type,
            "total" to scores.sumOf { it.int("score") })
    }

    companion object {
        /** Radius of a "nearby" search, in miles. */
        const val NEARBY_MILES = 100.0
        /** The app shows a round only with at least nine scores. */
        const val MIN_FINAL_HOLES = 9

        fun defaultSeedFile(): File {
            System.getProperty("replacement.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/seed.json")
                if (f.exists()) return f
                dir = dir.parentFile
            }
            return File("stubs/server/seed.json")
        }

        private fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

        /** Great-circle distance in miles. */
        fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val r = 3958.8
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
            return r * 2 * atan2(sqrt(a), sqrt(1 - a))
        }

        private fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        /** Starts the channel stand-in on 6001 and the REST replacement on 8080 (the app's default base URL). */
        @JvmStatic
        fun main(args: Array<String>) {
            val restPort = args.getOrNull(0)?.toIntOrNull() ?: 8080
            val channelPort = args.getOrNull(1)?.toIntOrNull() ?: 6001
            val channel = ChannelServer(channelPort)
            channel.start()
            val port = ReplacementServer(restPort, channel).start()
            println("Replacement REST server on http://localhost:$port/ ; Pusher stand-in on ws://localhost:${channel.port()}/app/${ChannelServer.APP_KEY}")
        }
    }
}

fun main(args: Array<String>) = ReplacementServer.main(args)
