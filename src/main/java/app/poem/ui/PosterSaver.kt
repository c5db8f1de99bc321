package app.poem.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import app.poetry4.PoemRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * The share card's saver: keeps the captured card in the gallery (MediaStore, Pictures/) and then
 * shares it (shareBitmap).
 */
class PosterSaver(private val context: Context) {
    fun share(bitmap: Bitmap, text: String) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo-poem-${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shareBitmap(context, bitmap, text)
    }
}

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PosterEntryPoint {
    fun poemRepository(): PoemRepository
}

/** The titles of the card's poems by id; a poem that doesn't load is left out. */
suspend fun loadPoemTitles(context: Context, ids: List<String>): Map<String, String> {
    val repository = EntryPointAccessors.fromApplication(context.applicationContext, PosterEntryPoint::class.java).poemRepository()
    return ids.mapNotNull { id -> repository.fetchPoem(id).getOrNull()?.let { id to it.title } }.toMap()
}
