package place

/** The kinds of place the map files places under; [key] is the places table's kind. */
enum class PlaceCategory(val key: String, val label: String) {
    /**
     * Changing a key breaks the match with places already stored under the old kind; the label is
     * not used for matching.
     */
    CITY("city", "城市"),
    MOUNTAIN("mountain", "山岳"),
    RIVER("river", "江河"),
    ROUTE("route", "路线"),
    REGION("region", "地区"),
    SCENIC("scenic", "名胜"),
    OTHER("other", "其他"),
}
