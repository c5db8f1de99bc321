/*
 * A mutable per-author counter, filled while tallying one page of poems.
 */
package app.poetry3

import com.lannelio.poetry.data.model.Dynasty

data class Acc(val name: String, val dynasty: Dynasty, var count: Int = 0)
