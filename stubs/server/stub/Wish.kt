// Local stand-in for the app's backends (the Supabase project and the app's own API), used by the
// start and the tests: the wish API (/api/v1/wish/*), computed from the poems table and what each
// signed-in user did.
package stub

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonArray

/**
 * The daily scenery of a date and time of day (a poem of the table chosen by both), its history
 * and the song playlist; the summon energy, [MAX_ENERGY] wish images a user a day, each a plain
 * image made here in a colour of its mood; feedback; and the poem-heart reports of the pro users,
 * computed from the poems a user read (the sceneries served to them and the poems they fetched by
 * id), bookmarked (the `bookmarks` table) and summoned in a period.
 */
class Wish(private val tables: MutableMap<String, MutableList<JsonObject>>) {
    private val zone = ZoneId.of("Asia/Shanghai")
    private val reads = mutableListOf<Activity>()
    private val summons = mutableListOf<Activity>()
    private val images = HashMap<String, ByteArray>()
    private val reports = HashMap<String, JsonObject>()
    val feedback = mutableListOf<Pair<String, JsonObject>>()

    private class Activity(val userId: String, val poemId: String, val at: LocalDateTime)

    /** What the users read and summoned, the wish images, reports and feedback, as the start keeps them. */
    fun save(): JsonObject {
        fun rows(list: List<Activity>) = list.map { obj("user_id" to it.userId, "poem_id" to it.poemId, "at" to it.at.toString()) }
        return obj(
            "reads" to rows(reads), "summons" to rows(summons),
            "images" to JsonObject(images.mapValues { JsonPrimitive(Base64.getEncoder().encodeToString(it.value)) }),
            "reports" to JsonObject(reports), "feedback" to feedback.map { obj("user_id" to it.first, "body" to it.second) },
        )
    }

    /** Takes up what [save] gave. */
    fun load(state: JsonObject) {
        fun activities(name: String) = state[name].rows().map { Activity(it["user_id"].text()!!, it["poem_id"].text()!!, LocalDateTime.parse(it["at"].text())) }
        reads += activities("reads")
        summons += activities("summons")
        state["images"]?.jsonObject?.forEach { (id, bytes) -> images[id] = Base64.getDecoder().decode(bytes.text()) }
        state["reports"]?.jsonObject?.forEach { (key, report) -> reports[key] = report.jsonObject }
        state["feedback"].rows().forEach { feedback += it["user_id"].text()!! to it["body"]!!.jsonObject }
    }

    private val poems: List<JsonObject> get() = tables["poems"].orEmpty()

    /** [path] is what follows /api/v1/wish/. */
    fun handle(request: Request, path: String, caller: Caller?): Response = when ("${request.method} $path") {
        "GET daily-scenery" -> {
            val now = LocalDateTime.now(zone)
            val scenery = scenery(now.toLocalDate(), request.param("time_of_day") ?: timeOfDay(now.hour), request.param("weather"), host(request))
            caller?.let { reads += Activity(it.userId, scenery["poem_id"].text()!!, now) }
            Response(200, scenery)
        }
        "GET scenery/history" -> Response(200, obj("data" to past(request.param("limit")?.toInt() ?: 7)))
        "GET song/playlist" -> Response(200, obj("data" to past(7)))
        "GET summon/state" -> Response(200, energy(signedIn(caller)))
        "POST summon/image" -> summon(signedIn(caller), request)
        "POST feedback/issue" -> {
            val user = signedIn(caller)
            val body = request.jsonObject()
            require(body["target_kind"].text() != null && !body["issue_kinds"]?.jsonArray.isNullOrEmpty()) { "target_kind and issue_kinds are required" }
            feedback += user.userId to body
            Response(200, obj("ok" to true))
        }
        "GET poem-heart/history" -> Response(200, obj("entries" to history(pro(signedIn(caller)), kind(request))))
        "GET poem-heart" -> report(pro(signedIn(caller)), kind(request), request.param("period_start"))
        else -> if (request.method == "GET" && path.startsWith("images/")) image(path.removePrefix("images/"))
        else Response(404, obj("error" to "no route for ${request.method} /api/v1/wish/$path"))
    }

    /** Notes the poems a signed-in user fetches by id through the REST API (`poems?id=eq.X` or `id=in.(…)`) as read. */
    fun noteReads(request: Request, path: String, caller: Caller?) {
        if (caller == null || request.method != "GET" || path != "rest/v1/poems") return
        val id = request.param("id") ?: return
        val ids = if (id.startsWith("eq.")) listOf(id.removePrefix("eq.")) else id.removePrefix("in.").removeSurrounding("(", ")").split(',')
        ids.map { it.trim().removeSurrounding("\"") }.filter { it.isNotEmpty() }
            .forEach { reads += Activity(caller.userId, it, LocalDateTime.now(zone)) }
    }

    private fun signedIn(caller: Caller?): Caller =
        caller ?: throw HttpError(Response(401, obj("error" to "unauthorized", "message" to "请先登录")))

    /** A pro entitlement of the caller that has not run out, else 402. */
    private fun pro(caller: Caller): Caller {
        val now = Instant.now()
        val pro = tables["entitlements"].orEmpty().any { row ->
            row["user_id"].text() == caller.userId && row["entitlement_key"].text() == "pro" &&
                row["active_until"].text()?.let { Instant.parse(it).isAfter(now) } ?: true
        }
        return if (pro) caller else throw HttpError(Response(402, obj("error" to "pro_required", "message" to "诗心报告为会员功能")))
    }

    private fun timeOfDay(hour: Int): String = when (hour) {
        in 6..8 -> "morning"
        in 9..11 -> "forenoon"
        in 12..13 -> "afternoon"
        in 17..18 -> "evening"
        in 21..23 -> "night"
        else -> "lateNight"
    }

    private fun poem(id: String?): JsonObject? = poems.firstOrNull { it["id"].text() == id }

    /** The scenery of [date] and [timeOfDay]: the same poem for the same pair. */
    private fun scenery(date: LocalDate, timeOfDay: String, weather: String?, host: String? = null): JsonObject {
        val poem = poems[Math.floorMod("$date/$timeOfDay".hashCode(), poems.size)]
        val lines = poem["paragraphs"]?.jsonArray?.mapNotNull { it.text() }.orEmpty()
        val id = "scenery-$date-$timeOfDay"
        return obj(
            "artifact_id" to id,
            "artifact_date" to date.toString(),
            "time_of_day" to timeOfDay,
            "weather" to weather,
            "image_url" to host?.let { "$it/api/v1/wish/images/$id.png" },
            "source" to "daily",
            "generated_at" to date.atTime(6, 0).atZone(zone).toInstant().toString(),
            "media_status" to "ready",
            "wish_text" to "${poem["title"].text()} · ${lines.firstOrNull().orEmpty()}",
            "poem_id" to poem["id"],
            "poem_title" to poem["title"],
            "poem_dynasty" to poem["dynasty"],
            "poem_author" to poem["author_name"],
            "poem_excerpt" to lines.firstOrNull(),
            "appreciation" to "${poem["author_name"].text()}写${poem["theme_tags"]?.jsonArray?.joinToString("、") { it.text().orEmpty() }}。",
            "timed_lyrics" to lines.mapIndexed { index, line -> obj("start" to index * 6.0, "line" to index, "text" to line) },
        )
    }

    /** The sceneries of the [limit] days before today, newest first. */
    private fun past(limit: Int): List<JsonObject> {
        val now = LocalDateTime.now(zone)
        return (1..limit).map { scenery(now.toLocalDate().minusDays(it.toLong()), timeOfDay(now.hour), null) }
    }

    private fun used(userId: String, date: LocalDate) = summons.count { it.userId == userId && it.at.toLocalDate() == date }

    private fun energy(caller: Caller): JsonObject {
        val today = LocalDate.now(zone)
        val used = used(caller.userId, today)
        val last = summons.lastOrNull { it.userId == caller.userId && it.at.toLocalDate() == today }
        return obj(
            "date" to today.toString(), "used_count" to used, "max_count" to MAX_ENERGY, "remaining" to MAX_ENERGY - used,
            "last_action" to last?.let { "summon" }, "last_result_preview" to last?.let { poem(it.poemId)?.get("title").text() },
        )
    }

    private fun summon(caller: Caller, request: Request): Response {
        val body = request.jsonObject()
        val poem = poem(body["poem_id"].text()) ?: return Response(404, obj("error" to "poem not found"))
        if (used(caller.userId, LocalDate.now(zone)) >= MAX_ENERGY) {
            return Response(402, obj("error" to "quota_exhausted", "energy" to energy(caller)))
        }
        val mood = body["mood"].text()
        summons += Activity(caller.userId, poem["id"].text()!!, LocalDateTime.now(zone))
        val id = "wish-${summons.size}"
        images[id] = placeholder(Color((mood ?: "").hashCode() or 0x404040 and 0xffffff))
        return Response(200, obj(
            "artifact_id" to id, "image_id" to id, "image_url" to "${host(request)}/api/v1/wish/images/$id.png",
            "prompt" to listOfNotNull(poem["title"].text(), mood, body["image_style"].text(), body["soundscape"].text()).joinToString(" · "),
            "poem_title" to poem["title"], "energy" to energy(caller),
        ))
    }

    /** This server's base URL as the request reached it. */
    private fun host(request: Request): String = "http://${request.header("Host")}"

    /** A wish's image, or a scenery's, made when first asked for. */
    private fun image(name: String): Response =
        (images[name.removeSuffix(".png")] ?: name.takeIf { it.startsWith("scenery-") }?.let { placeholder(Color(it.hashCode() and 0x7f7f7f)) })?.let { Response(200, bytes = it, headers = mapOf("Content-Type" to "image/png")) }
            ?: Response(404, obj("error" to "no image $name"))

    /** A plain image of one colour. */
    private fun placeholder(color: Color): ByteArray {
        val image = BufferedImage(96, 128, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = color; fillRect(0, 0, 96, 128); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun kind(request: Request): String = request.param("kind")?.takeIf { it in setOf("week", "month", "year") } ?: "week"

    /** The first and last day of the period of [kind] holding [day]. */
    private fun period(kind: String, day: LocalDate): Pair<LocalDate, LocalDate> = when (kind) {
        "month" -> day.withDayOfMonth(1).let { it to it.plusMonths(1).minusDays(1) }
        "year" -> day.withDayOfYear(1).let { it to it.plusYears(1).minusDays(1) }
        else -> day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).let { it to it.plusDays(6) }
    }

    private fun label(kind: String, start: LocalDate, end: LocalDate): String = when (kind) {
        "month" -> "${start.year}年${start.monthValue}月"
        "year" -> "${start.year}年"
        else -> "${start.monthValue}月${start.dayOfMonth}日 – ${end.monthValue}月${end.dayOfMonth}日"
    }

    private fun periodJson(kind: String, start: LocalDate, end: LocalDate) =
        obj("kind" to kind, "period_start" to start.toString(), "period_end" to end.toString(), "label" to label(kind, start, end))

    /** The current period and the ones before it, newest first; a period has a report once one was asked for. */
    private fun history(caller: Caller, kind: String): List<JsonObject> {
        var day = LocalDate.now(zone)
        return (0 until mapOf("week" to 8, "month" to 6, "year" to 3).getValue(kind)).map {
            val (start, end) = period(kind, day)
            day = start.minusDays(1)
            val report = reports["${caller.userId}/$kind/$start"]
            obj(
                "period_kind" to kind, "period_start" to start.toString(), "period_end" to end.toString(),
                "label" to label(kind, start, end), "has_report" to (report != null),
                "summary_preview" to report?.get("summary").text(),
            )
        }
    }

    private fun report(caller: Caller, kind: String, periodStart: String?): Response {
        val (start, end) = period(kind, periodStart?.let(LocalDate::parse) ?: LocalDate.now(zone))
        val key = "${caller.userId}/$kind/$start"
        val cached = reports[key]
        val report = cached ?: compute(caller, kind, start, end).also { reports[key] = it }
        return Response(200, obj("period" to periodJson(kind, start, end), "cached" to (cached != null), "report" to report))
    }

    /** The report of a period from what [caller] read, bookmarked and summoned in it. */
    private fun compute(caller: Caller, kind: String, start: LocalDate, end: LocalDate): JsonObject {
        fun inPeriod(day: LocalDate) = !day.isBefore(start) && !day.isAfter(end)
        val read = reads.filter { it.userId == caller.userId && inPeriod(it.at.toLocalDate()) }.map { it.poemId }
        val bookmarked = tables["bookmarks"].orEmpty().filter { row ->
            row["user_id"].text() == caller.userId && row["target_type"].text() == "POEM" &&
                row["created_at"].text()?.let { inPeriod(Instant.parse(it).atZone(zone).toLocalDate()) } ?: false
        }.mapNotNull { it["target_id"].text() }
        val summoned = summons.filter { it.userId == caller.userId && inPeriod(it.at.toLocalDate()) }.map { it.poemId }
        val touched = (read + bookmarked + summoned).mapNotNull(::poem)
        val ranked = touched.groupingBy { it["id"].text() }.eachCount().entries.sortedByDescending { it.value }.mapNotNull { poem(it.key) }
        val poets = touched.groupingBy { it["author_id"].text() to it["author_name"].text().orEmpty() }.eachCount()
            .entries.sortedByDescending { it.value }.take(3)
        val keywords = touched.flatMap { p -> listOf("theme_tags", "emotion_tags").flatMap { p[it]?.jsonArray.orEmpty().mapNotNull { t -> t.text() } } }
            .groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.take(5).map { it.key }
        val span = mapOf("week" to "这一周", "month" to "这个月", "year" to "这一年").getValue(kind)
        val top = ranked.firstOrNull()
        return obj(
            "reading_report" to if (touched.isEmpty()) "${span}还没有读诗的记录。"
            else "${span}你读了 ${read.distinct().size} 首诗,收藏了 ${bookmarked.distinct().size} 首,召唤了 ${summoned.size} 次诗景。",
            "keywords" to keywords,
            "favorite_poets" to poets.map { obj("poet_id" to it.key.first, "name" to it.key.second, "count" to it.value) },
            "favorite_poems" to ranked.take(5).map { obj("poem_id" to it["id"], "title" to it["title"], "author" to it["author_name"]) },
            "golden_quote" to top?.let {
                obj("text" to it["paragraphs"]?.jsonArray?.firstOrNull().text(), "poem_id" to it["id"], "title" to it["title"], "author" to it["author_name"])
            },
            "summary" to if (top == null) "读几首诗,再来看看${span}。"
            else "${span},你常与${poets.first().key.second}同行,${keywords.firstOrNull() ?: top["title"].text()}是你心里的底色。",
            "stats" to obj("bookmarks" to bookmarked.distinct().size, "summons" to summoned.size, "poems" to read.distinct().size),
        )
    }

    companion object {
        /** Wish images a user may make a day. */
        const val MAX_ENERGY = 2
    }
}
