package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import ads.AdManager
import com.lannelio.poetry.MainActivity
import java.util.concurrent.atomic.AtomicBoolean

/** What the root shows over the screens. */
object Dialogs {
    /**
     * The app-open ad (AdMob), asked for once a start while ads run for a user without Pro;
     * [onDismiss] runs once the ad has been closed, or at once when none is ready. An ad loaded
     * earlier is shown (AdManager loads the next one after each ad it shows); otherwise one is
     * loaded for the next time. The ads stand-in never fills, so the start always goes on at once.
     */
    @Composable
    fun show(onDismiss: () -> Unit) {
        val activity = LocalContext.current as MainActivity
        LaunchedEffect(Unit) {
            val manager = activity.adManager
            val ad = manager.appOpenAd
            if (ad != null) {
                AdManager.showAppOpenAd(AtomicBoolean(false), manager, onDismiss, activity, ad)
            } else {
                manager.loadAppOpenAd()
                onDismiss()
            }
        }
    }
}
