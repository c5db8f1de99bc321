package app.library

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate gives one shared store per process for the "library_store"
 * file name.
 */
val Context.libraryDataStore by preferencesDataStore("library_store")
