package generate

/** The moods a wish image can take; [value] is its name on the wire. */
enum class PoemMood(val value: String, val label: String, val description: String) {
    /**
     * value is sent to the server and must stay as it is; label and description are only shown.
     */
    QUIET("quiet", "静", "心如止水"),
    JOYFUL("joyful", "喜", "春风得意"),
    MELANCHOLY("melancholy", "愁", "欲说还休"),
    LONGING("longing", "思", "举头望月"),
}

/** The painting styles of a wish image. */
enum class PaintingStyle(val value: String, val label: String, val description: String) {
    /**
     * As with the moods, value goes on the wire and label and description are display text.
     */
    INK_WASH("ink_wash", "水墨", "浓淡相宜"),
    GONGBI("gongbi", "工笔", "细笔勾勒"),
    WATERCOLOR("watercolor", "水彩", "清透明快"),
    BLUE_GREEN("blue_green", "青绿", "金碧山水"),
}

/** The soundscapes a wish image is made with. */
enum class SceneElement(val value: String, val label: String, val description: String) {
    /**
     * As with the moods, value goes on the wire and label and description are display text.
     */
    WIND("wind", "风", "松间风起"),
    RAIN("rain", "雨", "夜雨敲窗"),
    STREAM("stream", "溪", "石上清泉"),
    BIRDS("birds", "鸟", "空山鸟语"),
}
