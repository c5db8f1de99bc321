/*
 * Serves as a lazy property delegate on Context that builds one store object on first read and
 * returns that same object afterwards, using double-checked locking so concurrent first reads
 * build it only once.
 */
package app.datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/** Lazily creates a single data store per delegate, built from the application context. */
class DataStoreDelegate(
    private val name: String,
    private val produceMigrations: (Context) -> List<Any?>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, we.d_2> {
    /**
     * Volatile lets the unlocked fast path see an instance that another thread published under the
     * lock.
     */
    @Volatile
    private var instance: we.d_2? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): we.d_2 {
        val current = instance
        if (current == null) {
            synchronized(lock) {
                // Re-checked under the lock because another thread may have finished the build
                // while this one waited.
                if (instance == null) {
                    // Only the application context reaches the migrations producer and the
                    // builders, never thisRef itself.
                    val applicationContext = thisRef.applicationContext
                    val migrations = produceMigrations(applicationContext)
                    // Produces the backing file; reads this delegate's name.
                    val fileProducer = a0.l_2(applicationContext, 22, this)
                    val storage = x3.e_2(ij.p_2.a, n0.d8_2(27, fileProducer))
                    val corruptionHandler = l.a_2(27)
                    val initTasks = listOf(r9.i_2(7, null, migrations))
                    val dataStore = v3.y_2(storage, initTasks, corruptionHandler, scope)
                    val inner = we.d_2(dataStore)
                    instance = we.d_2(inner)
                }
                return instance!!
            }
        }
        return current
    }
}
