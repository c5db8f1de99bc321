/*
 * Maps a month to a season name and an hour to a time-of-day key. Also holds lookup maps from keys
 * to display labels: 24 solar-term entries and seven time-of-day entries.
 */
package app.poetry.model;

public abstract class TimeCategories {
    // solar term keys mapped to their display names
    public static final Object seasons;
    /**
     * Maps time-of-day keys to labels. lateNight and late_night give the same label, so both
     * spellings resolve, and every key timeOfDayOf returns is present here.
     */
    public static final Object timeOfDays;

    static {
        tuples.PrefixedList[] prefixedListArr = {new tuples.PrefixedList("lichun", "立春"), new tuples.PrefixedList("yushui", "雨水"), new tuples.PrefixedList("jingzhe", "惊蛰"), new tuples.PrefixedList("chunfen", "春分"), new tuples.PrefixedList("qingming", "清明"), new tuples.PrefixedList("guyu", "谷雨"), new tuples.PrefixedList("lixia", "立夏"), new tuples.PrefixedList("xiaoman", "小满"), new tuples.PrefixedList("mangzhong", "芒种"), new tuples.PrefixedList("xiazhi", "夏至"), new tuples.PrefixedList("xiaoshu", "小暑"), new tuples.PrefixedList("dashu", "大暑"), new tuples.PrefixedList("liqiu", "立秋"), new tuples.PrefixedList("chushu", "处暑"), new tuples.PrefixedList("bailu", "白露"), new tuples.PrefixedList("qiufen", "秋分"), new tuples.PrefixedList("hanlu", "寒露"), new tuples.PrefixedList("shuangjiang", "霜降"), new tuples.PrefixedList("lidong", "立冬"), new tuples.PrefixedList("xiaoxue", "小雪"), new tuples.PrefixedList("daxue", "大雪"), new tuples.PrefixedList("dongzhi", "冬至"), new tuples.PrefixedList("xiaohan", "小寒"), new tuples.PrefixedList("dahan", "大寒")};
        seasons = collect.Maps.mapOf(prefixedListArr);
        timeOfDays = collect.Maps.mapOf(new tuples.PrefixedList[]{new tuples.PrefixedList("morning", "晨间"), new tuples.PrefixedList("forenoon", "上午"), new tuples.PrefixedList("afternoon", "午后"), new tuples.PrefixedList("evening", "傍晚"), new tuples.PrefixedList("night", "夜间"), new tuples.PrefixedList("lateNight", "深夜"), new tuples.PrefixedList("late_night", "深夜")});
    }

    /**
     * Months 3–5 give spring, 6–8 summer and 9–11 autumn. Anything else, including 12, 1, 2 and
     * out-of-range values such as 0 or 13, gives winter.
     */
    public static String seasonOf(int i) {
        return (3 <= i && i < 6) ? "spring" : (6 <= i && i < 9) ? "summer" : (9 <= i && i < 12) ? "autumn" : "winter";
    }

    /**
     * Values below 0 or above 23 also reach the final branch and return lateNight.
     */
    public static String timeOfDayOf(int i) {
        // Hours 6–8 are morning, 9–11 forenoon, 12–16 afternoon, 17–20 evening and 21–23 night.
        // Everything else (0–5) is lateNight.
        return (6 <= i && i < 9) ? "morning" : (9 <= i && i < 12) ? "forenoon" : (12 <= i && i < 17) ? "afternoon" : (17 <= i && i < 21) ? "evening" : (21 <= i && i < 24) ? "night" : "lateNight";
    }
}
