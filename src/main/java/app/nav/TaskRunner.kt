/*
 * Runs one of several zero-argument actions chosen by kind, casting the three captured values to
 * the types each branch needs. Branches send an edited poem style to a callback, deliver a result
 * at most once, share a poet link through the system chooser, pick one of two callbacks from a
 * boolean state, or turn a picked date into a LocalDate.
 */
package app.nav

import android.content.Context
import android.content.Intent

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

import app.poem.ui.PhotoPoemLayout
import app.poem.ui.PhotoPoemStyle
import app.poem.ui.PhotoPoemTextDirection

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import app.poetry.model.Poet

// Shared no-argument callback; `kind` selects which body runs on the three captured values.
class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val done = first as AtomicBoolean
                val callback = second as (Any?) -> Any?
                val result = third as Ref.ObjectRef<*>
                // compareAndSet lets only the first call, across all threads, deliver
                // result.element; later calls do nothing.
                if (done.compareAndSet(false, true)) {
                    callback(result.element)
                }
                return Unit
            }
            // Kinds 2 and 3 pass the callback a copy of the style with only text direction or
            // layout replaced.
            2 -> {
                (first as (PhotoPoemStyle) -> Any?)(
                    (second as PhotoPoemStyle).copy(textDirection = third as PhotoPoemTextDirection)
                )
                return Unit
            }
            3 -> {
                (first as (PhotoPoemStyle) -> Any?)(
                    (second as PhotoPoemStyle).copy(layout = third as PhotoPoemLayout)
                )
                return Unit
            }
            5 -> {
                val context = first as Context
                val slug = second as String
                val innerName = (third as Poet).name
                // trimEnd keeps the base from ending in a slash before /poets/, and lowercasing
                // with Locale.ROOT keeps the path the same on every device locale, so slug LiBai
                // ends in /poets/libai.
                val url = "https://www.poems.example".trimEnd('/') + "/poets/" + slug.lowercase(Locale.ROOT)
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_SUBJECT, innerName)
                share.putExtra(Intent.EXTRA_TEXT, "${innerName}\n${url}")
                context.startActivity(Intent.createChooser(share, "分享诗人"))
                return Unit
            }
            7 -> {
                val onTrue = first as () -> Any?
                val onFalse = second as () -> Any?
                val mutableState = third as MutableState<Boolean>
                // The state is read when invoke runs, so its current value picks the callback.
                if (mutableState.value) {
                    onTrue()
                } else {
                    onFalse()
                }
                return Unit
            }
            9 -> {
                val datePickerState = first as DatePickerState
                val onDateSelected = second as (LocalDate) -> Any?
                val onNoDate = third as () -> Any?
                val millis = datePickerState.selectedDateMillis
                if (millis != null) {
                    // Converting in UTC keeps the day independent of device time zone, so 0 ms
                    // gives the epoch day itself.
                    val dateOf = Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC")).toLocalDate()
                    onDateSelected(dateOf)
                } else {
                    // A null selection means no date was picked.
                    onNoDate()
                }
                return Unit
            }
            // Kinds 0, 4, 6, 8, 10 and else stand in TaskRunner.rest.kt.
        }
        return Unit
    }
}
