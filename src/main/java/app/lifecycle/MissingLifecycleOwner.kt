/*
 * A lambda that always throws IllegalStateException naming LocalLifecycleOwner.
 */
package app.lifecycle

object MissingLifecycleOwner : () -> Nothing {
    override fun invoke(): Nothing = error("CompositionLocal LocalLifecycleOwner not present")
}
