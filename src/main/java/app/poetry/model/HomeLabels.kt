package app.poetry.model

/** Season, solar term and time-of-day labels for the home context when the issue has none. */
object HomeLabels {
    /** Spring is March to May, summer June to August, autumn September to November. */
    fun season(month: Int): String = when (month) {
        in 3..5 -> "spring"
        in 6..8 -> "summer"
        in 9..11 -> "autumn"
        else -> "winter"
    }

    /**
     * Hours 22 to 4 fall through to night, and so does any hour outside 0..23.
     */
    fun timeOfDay(hour: Int): String = when (hour) {
        in 5..10 -> "morning"
        in 11..13 -> "noon"
        in 14..17 -> "afternoon"
        in 18..21 -> "evening"
        else -> "night"
    }

    /**
     * Holds all 24 term keys. An unknown key gives null from get, so callers must supply their own
     * fallback.
     */
    val solarTermNames: Map<String, String> = mapOf(
        "lichun" to "立春", "yushui" to "雨水", "jingzhe" to "惊蛰", "chunfen" to "春分",
        "qingming" to "清明", "guyu" to "谷雨", "lixia" to "立夏", "xiaoman" to "小满",
        "mangzhong" to "芒种", "xiazhi" to "夏至", "xiaoshu" to "小暑", "dashu" to "大暑",
        "liqiu" to "立秋", "chushu" to "处暑", "bailu" to "白露", "qiufen" to "秋分",
        "hanlu" to "寒露", "shuangjiang" to "霜降", "lidong" to "立冬", "xiaoxue" to "小雪",
        "daxue" to "大雪", "dongzhi" to "冬至", "xiaohan" to "小寒", "dahan" to "大寒",
    )
}
