/*
 * Maps an ancient place name to its modern name, aliases, optional coordinates and metadata;
 * displayName joins the two names.
 */
package app.poetry.model

import app.dynasty.Dynasty
import place.PlaceCategory

/**
 * 古地名 → 现代地名 映射
 */
data class PoetryPlace(
    val id: String,
    val name: String,            // 古地名，如 "长安"
    val modernName: String?,     // 现代地名，如 "西安市"
    val aliases: List<String>,   // 别名，如 ["汉长安", "京兆"]
    val latitude: Double?,
    val longitude: Double?,
    val province: String?,       // 现代省级行政区
    val region: String?,
    val kind: PlaceCategory,
    val dynasties: List<Dynasty>,
    val description: String?,
    val poemCount: Int,
    val popularity: Int
) {
    /** 显示名称：古地名；现代地名非空且不同时附加，如"长安 · 今 西安" */
    fun displayName(): String {
        val modern = modernName
        // A null, blank or identical modern name, such as "长安" for "长安", shows only the ancient
        // name.
        return if (!modern.isNullOrBlank() && modern != name) "$name · 今 $modern" else name
    }
}
