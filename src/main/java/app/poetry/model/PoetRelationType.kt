/*
 * Kinds of link between poets, each with its Chinese display label.
 */
package app.poetry.model

/** 诗人之间的关系类型；[label] 是图谱连线与图例上显示的名称。 */
enum class PoetRelationType(val label: String) {
    FRIENDSHIP("交游"),
    MENTORSHIP("师承"),
    CONTEMPORARY("同代"),
    INFLUENCE("影响"),
    OTHER("其他"),
}
