/*
 * Suspends through the timed sections in order, sharing counter with any other code that advances
 * it, and raises finishedFlag once every index has been passed.
 */
package app.poetry

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Steps the counter through each section, waiting for the section's scaled duration unless the counter moves on first.
internal class ProgressAnimator(
    private val model: AnimationModel,
    private val counter: MutableIntState,
    private val doneFlag: MutableState<Boolean>,
    private val finishedFlag: MutableState<Boolean>,
) {
    suspend fun animate() {
        val totalFactor = model.tempo
        for (index in sizeValues.indices) {
            // Duration is in seconds because elapsed counts 0.1 per 100 ms poll; a size of 3 with
            // tempo 1.5 gives 4.5, about 45 polls.
            val duration = sizeValues[index].toDouble() * totalFactor
            var elapsed = 0.0
            val nextIndex = index + 1
            while (counter.intValue == index && elapsed < duration) {
                delay(100L)
                elapsed += 0.1
            }
            if (counter.intValue != index) continue
            if (index == 4) { doneFlag.value = true; delay(1600L) }
            // Rechecked after the 1.6 s pause so that an advance made meanwhile is not
            // overwritten.
            if (counter.intValue == index) counter.intValue = nextIndex
        }
        finishedFlag.value = true
    }
}
