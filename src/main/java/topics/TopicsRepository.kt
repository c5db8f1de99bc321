/*
 * Fetches ad topics through a TopicsSource and returns them as an AdResultTask future. create
 * chooses a TopicsSourceImpl from the platform level and the ad services extension version. It
 * returns null when no supported version is present, so callers must check for null before
 * fetching. fetchTopics runs the source call with async on the main dispatcher and turns the
 * Deferred into the task with asCompletableAdFuture.
 */
package topics

import adservices.AdServicesVersion
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import concurrent.AdResultTask
import futures.asCompletableAdFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topicsapi.TopicsRequest
import topicsapi.TopicsSource
import topicsapi.TopicsSourceImpl

class TopicsRepository(private val source: TopicsSource) {

    /**
     * Each call builds its own CoroutineScope, and the result reaches the caller only through the
     * returned task.
     */
    fun fetchTopics(request: TopicsRequest): AdResultTask =
        CoroutineScope(Dispatchers.Main).async { source.fetchTopics(request) }.asCompletableAdFuture()

    companion object {
        fun create(context: Context): TopicsRepository? {
            // The second argument selects the implementation: 1 for extension 5 and up, 0 for extension 4.
            val manager = when {
                // On R and above, version 6 takes this branch, version 4 takes the next one, and
                // version 3 or lower falls through to null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasExtension5() -> {
                    val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    TopicsSourceImpl(topicsManager, 1)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && hasExtension4() -> {
                    val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    TopicsSourceImpl(topicsManager, 0)
                }
                else -> null
            }
            return manager?.let(::TopicsRepository)
        }

        // Repeats the SDK check, so hasExtension5 is also false below R when called on its own.
        private fun hasExtension(versionAtLeast: Int): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AdServicesVersion.current() >= versionAtLeast

        private fun hasExtension5(): Boolean = hasExtension(5)
        // An exact match rather than an at-least test, with no SDK check of its own; the when
        // condition supplies that.
        private fun hasExtension4(): Boolean = AdServicesVersion.current() == 4
    }
}
