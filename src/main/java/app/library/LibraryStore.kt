/*
 * Declares a single preferences DataStore called library_store. Kotlin code reaches it through a
 * Context extension, and Java callers use the delegate together with the property array.
 */
package app.library

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The delegate builds the store on first access and then hands back that same instance.
 */
@JvmField
val libraryStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore("library_store")

val Context.libraryDataStore by libraryStore

// The delegated property, passed to libraryStore.getValue by callers outside Kotlin.
@JvmField
val delegatedProperties: Array<KProperty<*>> = arrayOf(Context::libraryDataStore)
