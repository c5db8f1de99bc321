/*
 * Holds a width and a height. ZERO sets both sides to BufferPolicy.
 */
package app.screensize

import app.poetry.ui3.PoemUtils

data class Size(val width: PoemUtils, val height: PoemUtils) {
    companion object {
        val ZERO = Size(BufferPolicy, BufferPolicy)
    }
}
