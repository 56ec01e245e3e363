// Stands in for the X-Ray backend (the server that api/XRayApi.kt talks to), which cannot be had here.
// A small working server on 127.0.0.1: it keeps users, branches, cancel reasons, forms, inspections,
// answers, tasks, rechecks, uploads and push subscriptions in memory, seeded from seed.json beside
// this file, and changes them as the requests ask. The login "SMS" is written to stdout.
package com.torvelia.xray.backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

class StandInBackend private constructor(port: Int, private val log: Boolean) {

    /** The API base URL (ends in "/api/"), for the system property xray.apiUrl. */
    val apiUrl: String

    /** The base of relative upload URLs, for the system property xray.uploadsUrl. */
    val uploadsUrl: String

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool { Thread(it, "stand-in-backend").apply { isDaemon = true } }
    private val random = SecureRandom()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    private val gson = Gson()
    private val startDay = LocalDate.now()
    private val seed = loadSeed()
    private val challenges = mutableMapOf<String, Challenge>()
    private val smsCodes = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, String>()
    private var lastStamp = 0L
    private var nextId = 1000

    init {
        server.executor = executor
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        uploadsUrl = "http://127.0.0.1:${server.address.port}"
        apiUrl = "$uploadsUrl/api/"
    }

    /** The last code "sent by SMS" to this phone (digits, with or without "+"), or null. */
    fun lastSmsCode(phone: String): String? = synchronized(this) { smsCodes[digits(phone)] }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    companion object {
        /** Starts a server on 127.0.0.1; port 0 takes a free one. */
        fun start(port: Int = 0, log: Boolean = false): StandInBackend = StandInBackend(port, log)

        private const val DAY = 24L * 60 * 60 * 1000

        private fun digits(phone: String) = phone.filter { it.isDigit() }
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private class HttpError(val code: Int, message: String) : Exception(message)

    private class Reply(val code: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8")

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes()
            synchronized(this) { route(exchange, body) }
        } catch (e: HttpError) {
            json(mapOf("error" to e.message), e.code)
        } catch (e: Exception) {
            e.printStackTrace()
            json(mapOf("error" to e.toString()), 500)
        }
        if (log || reply.code >= 500) println("stand-in backend: ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.code}")
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun json(value: Any?, code: Int = 200) = Reply(code, gson.toJson(value).toByteArray())

    private fun route(exchange: HttpExchange, body: ByteArray): Reply {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        if (path.startsWith("/uploads/") && method == "GET") {
            val upload = seed.uploads.find { it.id == path.split('/')[2] } ?: throw HttpError(404, "no such file")
            return Reply(200, upload.bytes(), upload.contentType)
        }
        if (!path.startsWith("/api/")) throw HttpError(404, "not found: $path")
        val segments = path.removePrefix("/api/").trimEnd('/').split('/')
        if (method == "POST" && segments == listOf("tokens", "request_code")) return requestCode(parts(exchange, body))
        if (method == "POST" && segments == listOf("tokens", "create")) return createToken(parts(exchange, body))
        val me = caller(exchange)
        return when {
            method == "GET" && segments == listOf("branches") -> json(seed.branches.map { mapOf("id" to it.id, "display_name" to it.displayName) })
            method == "GET" && segments == listOf("dir_items") -> {
                val kind = query(exchange)["kind"]
                json(seed.dirItems.filter { kind == null || it.kind == kind }.map { mapOf("id" to it.id, "kind" to it.kind, "display_name" to it.displayName) })
            }
            method == "GET" && segments == listOf("users", "me") -> json(userJson(me))
            method == "GET" && segments == listOf("users") -> json(seed.users.map { userJson(it) })
            method == "POST" && segments == listOf("uploads") -> upload(parts(exchange, body))
            method == "POST" && segments == listOf("push_subscriptions") -> pushSubscription(me, jsonBody(body))
            segments.size >= 2 && segments[0] == "flow" -> flow(me, method, segments[1], segments.getOrNull(2), segments.getOrNull(3), exchange, body)
            else -> throw HttpError(404, "not found: $method $path")
        }
    }

    private fun flow(me: User, method: String, kind: String, id: String?, sub: String?, exchange: HttpExchange, body: ByteArray): Reply {
        when (kind) {
            "inspections" -> {
                if (id == null && method == "GET") return json(seed.inspections.filter { it.userId == me.id }.map { inspectionJson(it) })
                val inspection = seed.inspections.find { it.id == id && it.userId == me.id } ?: throw HttpError(404, "no such inspection")
                return when (method to sub) {
                    "GET" to null -> json(inspectionJson(inspection))
                    "GET" to "form" -> json(formJson(form(inspection.formId)))
                    "GET" to "answers" -> json(seed.answers.filter { it.inspectionId == inspection.id }.map { answerJson(it) })
                    "POST" to "answers" -> postAnswer(inspection, jsonBody(body))
                    "PATCH" to "start" -> json(inspectionJson(moveInspection(inspection, "started", setOf("created"))))
                    "PATCH" to "cancel" -> {
                        val reason = cancelReason(parts(exchange, body))
                        if (inspection.state != "cancelled") inspection.cancelReasonId = reason
                        json(inspectionJson(moveInspection(inspection, "cancelled", setOf("created", "started"))))
                    }
                    "PATCH" to "finish" -> finishInspection(inspection)
                    else -> throw HttpError(404, "not found: $method inspections/$id/$sub")
                }
            }
            "tasks" -> {
                if (id == null && method == "GET") return json(seed.tasks.filter { it.userId == me.id || it.inspectorId == me.id }.map { taskJson(it) })
                val task = seed.tasks.find { it.id == id && (it.userId == me.id || it.inspectorId == me.id) } ?: throw HttpError(404, "no such task")
                return when (method to sub) {
                    "PATCH" to null -> {
                        val answer = jsonBody(body)
                        task.answerComment = answer.get("comment")?.takeIf { !it.isJsonNull }?.asString
                        task.answerUploads = uploadIds(answer)
                        task.updatedAt = now()
                        json(taskJson(task))
                    }
                    "PATCH" to "start" -> json(taskJson(moveTask(task, "started", setOf("created"))))
                    "PATCH" to "cancel" -> {
                        val reason = cancelReason(parts(exchange, body))
                        if (task.state != "cancelled") task.cancelReasonId = reason
                        json(taskJson(moveTask(task, "cancelled", setOf("created", "started"))))
                    }
                    "PATCH" to "finish" -> finishTask(task)
                    else -> throw HttpError(404, "not found: $method tasks/$id/$sub")
                }
            }
            "rechecks" -> {
                if (id == null && method == "GET") return json(seed.rechecks.filter { it.inspectorId == me.id }.map { recheckJson(it) })
                val recheck = seed.rechecks.find { it.id == id && (it.inspectorId == me.id || it.userId == me.id) } ?: throw HttpError(404, "no such recheck")
                return when (method to sub) {
                    "GET" to "history" -> {
                        val chain = chainOf(task(recheck.taskId))
                        json(mapOf(
                            "rechecks" to seed.rechecks.filter { chainOf(task(it.taskId)) == chain }.sortedBy { it.createdAt }.map { recheckJson(it) },
                            "tasks" to seed.tasks.filter { chainOf(it) == chain }.sortedBy { it.createdAt }.map { taskJson(it) }
                        ))
                    }
                    "PATCH" to null -> {
                        val review = jsonBody(body)
                        recheck.comment = review.get("comment")?.takeIf { !it.isJsonNull }?.asString
                        recheck.uploads = uploadIds(review)
                        recheck.updatedAt = now()
                        json(recheckJson(recheck))
                    }
                    "PATCH" to "start" -> json(recheckJson(moveRecheck(recheck, "started", setOf("created"))))
                    "PATCH" to "finish" -> json(recheckJson(moveRecheck(recheck, "finished", setOf("created", "started"))))
                    "PATCH" to "reject" -> rejectRecheck(recheck)
                    else -> throw HttpError(404, "not found: $method rechecks/$id/$sub")
                }
            }
        }
        throw HttpError(404, "not found: flow/$kind")
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.query ?: "").split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun jsonBody(body: ByteArray): JsonObject = try {
        JsonParser.parseString(String(body)).asJsonObject
    } catch (e: Exception) {
        throw HttpError(400, "a JSON object is expected")
    }

    private class Part(val bytes: ByteArray, val filename: String?, val contentType: String?) {
        val text get() = String(bytes)
    }

    /** Reads a multipart body of any subtype (form-data, mixed); parts are keyed by their form-data name. */
    private fun parts(exchange: HttpExchange, body: ByteArray): Map<String, Part> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: throw HttpError(400, "a multipart body is expected")
        val parts = mutableMapOf<String, Part>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("""(?:^|;)\s*name="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: continue
                val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                parts[name] = Part(part.body.readByteArray(), filename, part.headers["Content-Type"])
            }
        }
        return parts
    }

    // ---------------------------------------------------------------------------------------------
    // Login

    private class Challenge(val sign: String, val code: String)

    private fun requestCode(parts: Map<String, Part>): Reply {
        val phone = digits(parts["phone"]?.text ?: throw HttpError(400, "phone is missing"))
        val user = seed.users.find { digits(it.phone) == phone } ?: throw HttpError(404, "phone not found")
        val challenge = Challenge(UUID.randomUUID().toString(), String.format(Locale.US, "%04d", random.nextInt(10000)))
        challenges[phone] = challenge
        smsCodes[phone] = challenge.code
        println("SMS to ${user.phone}: ${challenge.code}")
        return json(mapOf("sign" to challenge.sign))
    }

    private fun createToken(parts: Map<String, Part>): Reply {
        val phone = digits(parts["phone"]?.text ?: "")
        val challenge = challenges[phone]
        if (challenge == null || challenge.code != parts["code"]?.text || challenge.sign != parts["sign"]?.text) {
            throw HttpError(401, "wrong phone, code or sign")
        }
        challenges.remove(phone)
        val user = seed.users.first { digits(it.phone) == phone }
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        return json(mapOf("token" to token), 201)
    }

    private fun caller(exchange: HttpExchange): User {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        return tokens[token]?.let { id -> seed.users.find { it.id == id } } ?: throw HttpError(401, "a valid Bearer token is required")
    }

    // ---------------------------------------------------------------------------------------------
    // State changes

    private fun now(): Long {
        lastStamp = maxOf(System.currentTimeMillis(), lastStamp + 1)
        return lastStamp
    }

    private fun newId(prefix: String) = "$prefix-${nextId++}"

    /** True when [current] moves to [target]; a repeat is no change; other moves are a conflict. */
    private fun moves(current: String, target: String, from: Set<String>): Boolean {
        if (current == target) return false
        if (current !in from) throw HttpError(409, "cannot go from $current to $target")
        return true
    }

    private fun moveInspection(inspection: Inspection, target: String, from: Set<String>): Inspection {
        if (moves(inspection.state, target, from)) {
            inspection.state = target
            inspection.updatedAt = now()
        }
        return inspection
    }

    private fun moveTask(task: Task, target: String, from: Set<String>): Task {
        if (moves(task.state, target, from)) {
            task.state = target
            task.updatedAt = now()
            task.events.add(Event(task.updatedAt, target))
        }
        return task
    }

    private fun moveRecheck(recheck: Recheck, target: String, from: Set<String>): Recheck {
        if (moves(recheck.state, target, from)) {
            recheck.state = target
            recheck.updatedAt = now()
        }
        return recheck
    }

    private fun cancelReason(parts: Map<String, Part>): String {
        val id = parts["cancel_reason_id"]?.text ?: throw HttpError(400, "cancel_reason_id is missing")
        return seed.dirItems.find { it.id == id && it.kind == "cancel_reason" }?.id ?: throw HttpError(422, "no such cancel reason: $id")
    }

    private fun uploadIds(body: JsonObject): MutableList<String> {
        val ids = body.getAsJsonArray("upload_ids")?.filter { !it.isJsonNull }?.map { it.asString } ?: emptyList()
        ids.find { id -> seed.uploads.none { it.id == id } }?.let { throw HttpError(422, "no such upload: $it") }
        return ids.toMutableList()
    }

    private fun postAnswer(inspection: Inspection, body: JsonObject): Reply {
        val questionId = body.get("question_id")?.asString ?: throw HttpError(400, "question_id is missing")
        val question = form(inspection.formId).sections.flatMap { it.questions }.find { it.id == questionId }
            ?: throw HttpError(422, "question $questionId is not in the form of ${inspection.id}")
        val variantIds = body.getAsJsonArray("variant_ids")?.map { it.asString }?.filter { it.isNotEmpty() } ?: emptyList()
        variantIds.find { id -> question.variants.none { it.id == id } }?.let { throw HttpError(422, "no such variant of $questionId: $it") }
        val answer = seed.answers.find { it.inspectionId == inspection.id && it.questionId == questionId }
            ?: Answer(inspection.id, questionId).also { seed.answers.add(it) }
        answer.variantIds = variantIds.toMutableList()
        answer.uploadIds = uploadIds(body)
        answer.comment = body.get("comment")?.takeIf { !it.isJsonNull }?.asString ?: ""
        inspection.updatedAt = now()
        return json(answerJson(answer), 201)
    }

    /** Finishing creates a task for each answered variant that requires one. */
    private fun finishInspection(inspection: Inspection): Reply {
        val was = inspection.state
        moveInspection(inspection, "finished", setOf("created", "started"))
        if (was != "finished") {
            val questions = form(inspection.formId).sections.flatMap { it.questions }
            val executor = seed.users.find { it.role == "tech" && it.branchId == inspection.branchId } ?: seed.users.first { it.role == "tech" }
            seed.answers.filter { it.inspectionId == inspection.id }.forEach { answer ->
                val question = questions.find { it.id == answer.questionId } ?: return@forEach
                question.variants.filter { it.taskRequired && it.id in answer.variantIds }.forEach { variant ->
                    val created = now()
                    seed.tasks.add(Task(
                        id = newId("task"), inspectionId = inspection.id, branchId = inspection.branchId,
                        userId = executor.id, inspectorId = inspection.userId, state = "created",
                        displayName = variant.taskTitle ?: variant.displayName, body = variant.taskBody,
                        comment = answer.comment, uploads = answer.uploadIds.toMutableList(),
                        createdAt = created, updatedAt = created, executeAt = created + DAY
                    ))
                }
            }
        }
        return json(inspectionJson(inspection))
    }

    /** Finishing a task puts a recheck of it to its inspector. */
    private fun finishTask(task: Task): Reply {
        val was = task.state
        moveTask(task, "finished", setOf("created", "started"))
        if (was != "finished") {
            val created = now()
            seed.rechecks.add(Recheck(
                id = newId("rck"), taskId = task.id, branchId = task.branchId, userId = task.userId,
                inspectorId = task.inspectorId, state = "created", displayName = task.displayName,
                createdAt = created, updatedAt = created, executeAt = created + DAY,
                customFields = seed.inspections.find { it.id == task.inspectionId }?.customFields ?: mutableListOf()
            ))
        }
        return json(taskJson(task))
    }

    /** Rejecting a recheck gives the executor a follow-up task in the same chain, carrying the review. */
    private fun rejectRecheck(recheck: Recheck): Reply {
        val was = recheck.state
        moveRecheck(recheck, "rejected", setOf("created", "started"))
        if (was != "rejected") {
            val reviewed = task(recheck.taskId)
            val created = now()
            seed.tasks.add(Task(
                id = newId("task"), chainId = chainOf(reviewed), inspectionId = reviewed.inspectionId,
                branchId = reviewed.branchId, userId = recheck.userId, inspectorId = recheck.inspectorId,
                state = "created", displayName = reviewed.displayName, body = reviewed.body,
                comment = recheck.comment, uploads = recheck.uploads.toMutableList(),
                createdAt = created, updatedAt = created, executeAt = created + DAY
            ))
        }
        return json(recheckJson(recheck))
    }

    private fun upload(parts: Map<String, Part>): Reply {
        val part = parts["file"] ?: throw HttpError(400, "a part named file is expected")
        val created = now()
        val upload = Upload(
            id = newId("upl"), createdAt = created, updatedAt = created,
            contentType = part.contentType ?: part.filename?.let { URLConnection.guessContentTypeFromName(it) } ?: "application/octet-stream"
        )
        upload.data = part.bytes
        seed.uploads.add(upload)
        return json(mapOf("model" to mapOf(
            "id" to upload.id, "created_at" to stamp(upload.createdAt), "updated_at" to stamp(upload.updatedAt), "url" to urlOf(upload.id)
        )), 201)
    }

    private fun pushSubscription(me: User, body: JsonObject): Reply {
        val registrationId = body.get("registration_id")?.asString ?: throw HttpError(400, "registration_id is missing")
        seed.pushSubscriptions.removeAll { it.registrationId == registrationId }
        val subscription = PushSubscription(me.id, registrationId, body.get("device_kind")?.asString ?: "android")
        seed.pushSubscriptions.add(subscription)
        return json(mapOf("user_id" to subscription.userId, "registration_id" to registrationId, "device_kind" to subscription.deviceKind), 201)
    }

    private fun form(id: String) = seed.forms.find { it.id == id } ?: throw HttpError(404, "no such form: $id")

    private fun task(id: String) = seed.tasks.find { it.id == id } ?: throw HttpError(404, "no such task: $id")

    /** The id of the first task of a chain of follow-ups, which rechecks name as task_id. */
    private fun chainOf(task: Task) = task.chainId ?: task.id

    // ---------------------------------------------------------------------------------------------
    // JSON shapes of the contract

    private fun stamp(millis: Long): String = dateFormat.format(Date(millis))

    private fun urlOf(uploadId: String) = "/uploads/$uploadId"

    private fun images(ids: List<String>) = ids.map { mapOf("url" to urlOf(it)) }

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "display_name" to user.displayName, "phone" to user.phone, "role" to user.role,
        "avatar" to user.avatar?.let { mapOf("url" to urlOf(it)) }, "branch_id" to user.branchId
    )

    private fun customFieldsJson(fields: List<CustomField>) =
        fields.map { mapOf("name" to it.name, "position" to it.position, "value" to it.value) }

    private fun inspectionJson(inspection: Inspection) = mapOf(
        "id" to inspection.id, "form_id" to inspection.formId, "form_display_name" to form(inspection.formId).displayName,
        "branch_id" to inspection.branchId, "cancel_reason_id" to inspection.cancelReasonId, "state" to inspection.state,
        "created_at" to stamp(inspection.createdAt), "updated_at" to stamp(maxOf(inspection.updatedAt, inspection.createdAt)),
        "execute_at" to stamp(inspection.executeAt), "custom_fields" to customFieldsJson(inspection.customFields)
    )

    private fun formJson(form: Form) = mapOf(
        "id" to form.id, "display_name" to form.displayName,
        "sections" to form.sections.sortedBy { it.position }.map { section ->
            mapOf(
                "id" to section.id, "display_name" to section.displayName, "position" to section.position,
                "questions" to section.questions.map { question ->
                    mapOf(
                        "id" to question.id, "display_name" to question.displayName, "hint_title" to question.hintTitle,
                        "hint" to question.hint, "comment_required" to question.commentRequired,
                        "photo_required" to question.photoRequired, "multi_select" to question.multiSelect,
                        "uploads" to images(question.uploads),
                        "variants" to question.variants.map {
                            mapOf(
                                "id" to it.id, "display_name" to it.displayName, "task_required" to it.taskRequired,
                                "task_title" to it.taskTitle, "task_body" to it.taskBody
                            )
                        }
                    )
                }
            )
        }
    )

    private fun answerJson(answer: Answer) = mapOf(
        "question_id" to answer.questionId, "variant_ids" to answer.variantIds,
        "uploads" to answer.uploadIds.map { mapOf("id" to it, "url" to urlOf(it)) }, "comment" to answer.comment
    )

    /** comment/uploads are the inspector's remarks the task was made with; answer is the executor's result. */
    private fun taskJson(task: Task) = mapOf(
        "id" to task.id, "branch_id" to task.branchId, "display_name" to task.displayName, "body" to task.body,
        "created_at" to stamp(task.createdAt), "updated_at" to stamp(maxOf(task.updatedAt, task.createdAt)),
        "execute_at" to stamp(task.executeAt), "user_id" to task.userId, "state" to task.state,
        "uploads" to images(task.uploads), "comment" to task.comment,
        "events" to task.events.map { mapOf("created_at" to stamp(it.createdAt), "event_name" to it.eventName) },
        "answer" to mapOf("comment" to task.answerComment, "uploads" to images(task.answerUploads)),
        "last_inspector_comment" to task.comment, "last_inspector_uploads" to images(task.uploads)
    )

    private fun recheckJson(recheck: Recheck): Map<String, Any?> {
        val task = task(recheck.taskId)
        return mapOf(
            "id" to recheck.id, "branch_id" to recheck.branchId, "display_name" to recheck.displayName,
            "created_at" to stamp(recheck.createdAt), "updated_at" to stamp(maxOf(recheck.updatedAt, recheck.createdAt)),
            "execute_at" to stamp(recheck.executeAt), "state" to recheck.state, "comment" to recheck.comment,
            "uploads" to images(recheck.uploads), "task" to taskJson(task), "task_id" to chainOf(task),
            "user_id" to recheck.userId, "custom_fields" to customFieldsJson(recheck.customFields)
        )
    }

    // ---------------------------------------------------------------------------------------------
    // State, as read from seed.json (keys in snake_case; a date "+N HH:mm" is N days after the
    // start day at HH:mm local time)

    private fun loadSeed(): Seed {
        val relative = Regex("""([+-]?\d+) (\d{1,2}):(\d{2})""")
        val dates = JsonDeserializer { json, _, _ ->
            val match = relative.matchEntire(json.asString)
            if (match == null) json.asLong else {
                val (days, hours, minutes) = match.destructured
                startDay.plusDays(days.toLong()).atTime(hours.toInt(), minutes.toInt())
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
        }
        val seedGson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Long::class.javaPrimitiveType, dates)
            .registerTypeAdapter(Long::class.javaObjectType, dates)
            .create()
        val text = StandInBackend::class.java.getResourceAsStream("seed.json")?.reader()?.use { it.readText() }
            ?: throw IllegalStateException("seed.json is not on the classpath beside StandInBackend")
        return seedGson.fromJson(text, Seed::class.java)
    }

    private class Seed(
        val users: MutableList<User> = mutableListOf(),
        val branches: MutableList<Item> = mutableListOf(),
        val dirItems: MutableList<Item> = mutableListOf(),
        val forms: MutableList<Form> = mutableListOf(),
        val inspections: MutableList<Inspection> = mutableListOf(),
        val answers: MutableList<Answer> = mutableListOf(),
        val tasks: MutableList<Task> = mutableListOf(),
        val rechecks: MutableList<Recheck> = mutableListOf(),
        val uploads: MutableList<Upload> = mutableListOf(),
        val pushSubscriptions: MutableList<PushSubscription> = mutableListOf()
    )

    private class User(
        val id: String = "", val displayName: String = "", val phone: String = "", val role: String = "",
        val avatar: String? = null, val branchId: String? = null
    )

    private class Item(val id: String = "", val kind: String = "", val displayName: String = "")

    private class Form(val id: String = "", val displayName: String = "", val sections: List<Section> = listOf())

    private class Section(val id: String = "", val displayName: String = "", val position: Int = 0, val questions: List<Question> = listOf())

    private class Question(
        val id: String = "", val displayName: String = "", val hintTitle: String? = null, val hint: String? = null,
        val commentRequired: Boolean = false, val photoRequired: Boolean = false, val multiSelect: Boolean = false,
        val uploads: List<String> = listOf(), val variants: List<Variant> = listOf()
    )

    private class Variant(
        val id: String = "", val displayName: String = "", val taskRequired: Boolean = false,
        val taskTitle: String? = null, val taskBody: String? = null
    )

    private class CustomField(val name: String = "", val position: Int = 0, val value: String = "")

    private class Inspection(
        val id: String = "", val formId: String = "", val branchId: String = "", val userId: String = "",
        var state: String = "created", var cancelReasonId: String? = null,
        val createdAt: Long = 0, var updatedAt: Long = 0, val executeAt: Long = 0,
        val customFields: MutableList<CustomField> = mutableListOf()
    )

    private class Answer(
        val inspectionId: String = "", val questionId: String = "", var variantIds: MutableList<String> = mutableListOf(),
        var uploadIds: MutableList<String> = mutableListOf(), var comment: String = ""
    )

    private class Event(val createdAt: Long = 0, val eventName: String = "")

    private class Task(
        val id: String = "", val chainId: String? = null, val inspectionId: String? = null, val branchId: String = "",
        val userId: String = "", val inspectorId: String = "", var state: String = "created",
        var cancelReasonId: String? = null, val displayName: String? = null, val body: String? = null,
        val comment: String? = null, val uploads: MutableList<String> = mutableListOf(),
        var answerComment: String? = null, var answerUploads: MutableList<String> = mutableListOf(),
        val createdAt: Long = 0, var updatedAt: Long = 0, val executeAt: Long = 0,
        val events: MutableList<Event> = mutableListOf()
    )

    private class Recheck(
        val id: String = "", val taskId: String = "", val branchId: String = "", val userId: String = "",
        val inspectorId: String = "", var state: String = "created", val displayName: String? = null,
        var comment: String? = null, var uploads: MutableList<String> = mutableListOf(),
        val createdAt: Long = 0, var updatedAt: Long = 0, val executeAt: Long = 0,
        val customFields: MutableList<CustomField> = mutableListOf()
    )

    private class Upload(
        val id: String = "", val contentType: String = "application/octet-stream", val base64: String? = null,
        val createdAt: Long = 0, val updatedAt: Long = 0
    ) {
        @Transient var data: ByteArray? = null

        fun bytes(): ByteArray = data ?: Base64.getDecoder().decode(base64 ?: "").also { data = it }
    }

    private class PushSubscription(val userId: String = "", val registrationId: String = "", val deviceKind: String = "")
}

/** Runs the stand-in by itself: `main [port]` (a free port when none is given), until stopped. */
fun main(args: Array<String>) {
    val backend = StandInBackend.start(args.firstOrNull()?.toInt() ?: 0, log = true)
    println("stand-in backend: API at ${backend.apiUrl}, uploads at ${backend.uploadsUrl}")
    println("run the app with -Dxray.apiUrl=${backend.apiUrl} -Dxray.uploadsUrl=${backend.uploadsUrl}")
    Thread.currentThread().join()
}
