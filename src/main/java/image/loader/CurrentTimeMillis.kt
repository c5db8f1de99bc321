/*
 * Returns the current wall-clock time in milliseconds, boxed as Any.
 */
package image.loader

object CurrentTimeMillis : () -> Any? {
    override fun invoke(): Any? {
        return System.currentTimeMillis()
    }
}
