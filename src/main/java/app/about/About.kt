package app.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that handles it (a browser, or the mail app for a mailto: address). */
fun openUrl(context: Context, url: String) {
    // NEW_TASK lets a context that is not an activity, such as the application, start the
    // activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app on the device handles the address: nothing opens.
    }
}
