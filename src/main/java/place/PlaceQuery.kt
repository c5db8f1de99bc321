package place

/** What the places shown were asked for: a name and the filters' dynasty and kind. */
data class PlaceQuery(val text: String, val dynasty: app.dynasty.Dynasty?, val category: PlaceCategory?)
