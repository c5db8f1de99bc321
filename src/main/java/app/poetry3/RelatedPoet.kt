/*
 * One related poet and how many first-page poems they wrote.
 */
package app.poetry3

import com.lannelio.poetry.data.model.Dynasty

data class RelatedPoet(val id: String, val name: String, val dynasty: Dynasty, val count: Int)
