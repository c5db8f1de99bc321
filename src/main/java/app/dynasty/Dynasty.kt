package app.dynasty

/**
 * The dynasties the browse screen groups poems by, in chronological order (DynastyData's
 * describe and period read the ordinal): [key] is the route's key, [label] the name poems and
 * poets carry (北宋 and 南宋 both hold 宋).
 */
enum class Dynasty(val key: String, val label: String) {
    /**
     * Declaration order is the time order the ordinal carries, so an entry put out of place shifts
     * every later ordinal.
     */
    PRE_QIN("pre_qin", "先秦"),
    HAN("han", "汉"),
    WEI_JIN("wei_jin", "魏晋"),
    TANG("tang", "唐"),
    FIVE_DYNASTIES("five_dynasties", "五代"),
    SONG("song", "宋"),
    YUAN("yuan", "元"),
    MING("ming", "明"),
    QING("qing", "清"),
    OTHER("other", "其他"),
}
