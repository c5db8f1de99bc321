// Local stand-in for the app's backends (the Supabase project and the app's own API), used by the
// start and the tests: the home functions, computed from the poems and poets tables.
package stub

import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * get_home_daily_issue, get_home_today_theme, get_home_recommendations and
 * get_home_featured_poets over poems.json and poets.json of [dataDir]. An issue is the same for
 * the same date: its poems are the table shuffled with the date as the seed.
 */
class HomeRpc(dataDir: File) {
    private val poems = table(dataDir, "poems")
    private val poets = table(dataDir, "poets")
    private val zone = ZoneId.of("Asia/Shanghai")

    fun register(rpc: MutableMap<String, (JsonObject, Caller?) -> JsonElement>) {
        rpc["get_home_daily_issue"] = { params, _ ->
            issue(date(params["requested_date"].text()), params["limit_items"].text()?.toInt() ?: 12)
        }
        rpc["get_home_today_theme"] = { params, _ ->
            val ids = params["poem_ids"]?.jsonArray?.mapNotNull { it.text() }.orEmpty()
            theme(ids.mapNotNull { id -> poems.firstOrNull { it["id"].text() == id } }, params["context"] as? JsonObject)
        }
        rpc["get_home_recommendations"] = { params, _ ->
            val context = params["context"] as? JsonObject
            val issue = issue(date(params["requested_date"].text() ?: context?.get("date").text()), 12)
            val hero = issue["hero"]!!.jsonObject
            val issuePoems = (listOf(hero) + issue["items"]!!.jsonArray.map { it.jsonObject }).map { it["poem"]!!.jsonObject }
            obj(
                "id" to "rec-${issue["issue_date"].text()}",
                "issue_date" to issue["issue_date"],
                "close_reading" to hero,
                "theme" to theme(issuePoems, context),
                "featured_poet" to issue["featured_poets"]!!.jsonArray.firstOrNull(),
                "context" to issue["context"],
            )
        }
        rpc["get_home_featured_poets"] = { params, _ ->
            val ids = params["poet_ids"]?.jsonArray?.mapNotNull { it.text() }.orEmpty()
            val season = (params["context"] as? JsonObject)?.get("season").text()
            obj("reasons" to ids.mapNotNull { id -> poets.firstOrNull { it["id"].text() == id } }.map { poet ->
                obj("poet_id" to poet["id"], "text" to reason(poet, season))
            })
        }
    }

    /** The requested date (yyyy-MM-dd, or the first ten characters of a timestamp), else today. */
    private fun date(requested: String?): LocalDate =
        requested?.take(10)?.let(LocalDate::parse) ?: LocalDate.now(zone)

    private fun issue(date: LocalDate, limit: Int): JsonObject {
        val picked = poems.shuffled(Random(date.toEpochDay()))
        val hero = picked.first()
        val items = picked.drop(1).take(minOf(limit, 5))
        // The poets of the lead poem and of the first item of another poet.
        val featured = (listOf(hero) + items).mapNotNull { poem -> poets.firstOrNull { it["id"].text() == poem["author_id"].text() } }
            .distinctBy { it["id"].text() }.take(2)
        val season = season(date.monthValue)
        return obj(
            "id" to "issue-$date",
            "issue_date" to date.toString(),
            "title" to "${date.monthValue}月${date.dayOfMonth}日 · ${seasonNames[season]}诗报",
            "context" to obj("season" to season, "time_of_day" to null, "solar_term" to null, "weather" to null, "mood" to null),
            "hero" to item("hero-$date", "hero", 0, hero, "今日领读：${hero["author_name"].text()}《${hero["title"].text()}》"),
            "items" to items.mapIndexed { i, poem ->
                item("item-$date-$i", "feed", i + 1, poem, "因为「${tags(poem).firstOrNull() ?: "诗"}」推荐")
            },
            "featured_poets" to featured.map { poet ->
                obj(
                    "poet" to poet,
                    "highlight_poems" to poems.filter { it["author_id"].text() == poet["id"].text() }.map { it["title"].text() },
                    "reason_code" to "season",
                    "reason_text" to reason(poet, season),
                )
            },
            "generated_at" to "${date}T06:00:00+08:00",
            "personalized" to false,
        )
    }

    private fun item(id: String, slot: String, position: Int, poem: JsonObject, reason: String) = obj(
        "id" to id, "slot" to slot, "position" to position, "poem" to poem,
        "reason_code" to "daily", "reason_text" to reason, "score" to 1.0,
    )

    /**
     * A theme over [chosen]: the tag most of them share, the reader's mood tags first; its picks are
     * the poems with that tag. Null with no poems.
     */
    private fun theme(chosen: List<JsonObject>, context: JsonObject?): JsonElement {
        if (chosen.isEmpty()) return JsonNull
        val moodTags = context?.get("mood_emotion_tags")?.let { it as? JsonArray }?.mapNotNull { it.text() }.orEmpty()
        val counts = chosen.flatMap(::tags).groupingBy { it }.eachCount()
        val byMood = chosen.filter { poem -> (poem["emotion_tags"] as? JsonArray)?.any { it.text() in moodTags } == true }
        val tag = counts.entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key }).first().key
        val picks = (byMood + chosen.filter { tag in tags(it) }).distinctBy { it["id"].text() }.take(4)
        val mood = context?.get("mood").text()
        return obj(
            "title" to "「$tag」",
            "subtitle" to "今天读${picks.size}首与「$tag」有关的诗词",
            "introduction" to picks.joinToString("、") { "《${it["title"].text()}》" },
            "reason_text" to if (mood != null) "合你此刻的心境（$mood）" else "今日诗报中最多的主题是「$tag」",
            "closing" to "愿这些诗句陪你度过今天。",
            "theme_tag" to tag,
            "generated_by" to "stub",
            "picks" to picks.map { poem ->
                obj("poem" to poem, "recommendation" to "${poem["author_name"].text()}写「$tag」", "commentary" to null)
            },
        )
    }

    private fun reason(poet: JsonObject, season: String?): String =
        "${season?.let { seasonNames[it] } ?: "今日"}宜读${poet["name"].text()}：${poet["bio"].text().orEmpty()}"

    private fun tags(poem: JsonObject): List<String> = (poem["theme_tags"] as? JsonArray)?.mapNotNull { it.text() }.orEmpty()

    private fun season(month: Int) = when (month) {
        in 3..5 -> "spring"
        in 6..8 -> "summer"
        in 9..11 -> "autumn"
        else -> "winter"
    }

    private companion object {
        val seasonNames = mapOf("spring" to "春日", "summer" to "夏日", "autumn" to "秋日", "winter" to "冬日")

        fun table(dir: File, name: String): List<JsonObject> =
            Json.parseToJsonElement(File(dir, "$name.json").readText()).jsonArray.map { it.jsonObject }
    }
}
