/*
 * Suspends while collecting every value of source into a StateCollector built for target.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import r0.e1_2

class CollectFlowSuspend(
    private val source: Flow<Any?>,
    private val target: e1_2<Any?>,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A variant of 0 gives type 1; any other variant, such as 2, gives type 3.
        val type = if (variant == 0) 1 else 3
        val collector = StateCollector(target, type)
        source.collect(collector)
    }
}
