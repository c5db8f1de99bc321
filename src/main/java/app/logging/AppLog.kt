package app.logging

import android.util.Log

/**
 * The app's log: one line per call under the caller's tag.
 */
object AppLog {
    fun log(tag: String, message: String) {
        // Every line goes out at info level, whatever the message.
        Log.i(tag, message)
    }
}
