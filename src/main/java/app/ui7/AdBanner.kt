package app.ui7

import ads.AdManager
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.paywall.AdBannerFactory
import app.paywall.ComposeStateLambda
import app.paywall.PaywallViewModel
import com.lannelio.poetry.MainActivity

// AdBannerSection and AdBannerPlaceholder of ComposeUiHelpers' companion, in source form.

private const val BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

/**
 * The AdMob banner across the width of the screen. The view model always comes from the current
 * ViewModelStoreOwner when the default is used.
 */
@Composable
fun AdBannerSection(modifier: Modifier = Modifier, viewModel: PaywallViewModel = hiltViewModel()) {
    val dismissed = viewModel.dismissed.collectAsState()
    // This is null when no MainActivity is found along the context's wrapper chain.
    val config: AdManager? = LocalContext.current.adManager()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // A screen width of 0 or less counts as unknown and is replaced by 320 dp.
    val widthDp = if (screenWidthDp > 0) screenWidthDp else 320
    // Without a config, the id is null. Once a config appears, the id changes, which resets
    // loadFailed.
    val adUnitId = if (config != null) BANNER_AD_UNIT_ID else null
    // The failure flag is recreated as false whenever the ad unit id or the width changes. A
    // banner that failed once is therefore tried again after either change, and stays hidden
    // until then.
    val loadFailed = remember(adUnitId, widthDp) { mutableStateOf(false) }
    // The banner shows only when it is not dismissed, a config exists and is enabled (the ad SDK
    // is ready), the ad unit id is not blank, and no load has failed.
    val visible = !dismissed.value && config != null && config.sdkReady &&
        BANNER_AD_UNIT_ID.isNotBlank() && !loadFailed.value
    // The lambda is rebuilt only when visible flips, and the effect below restarts on the same
    // key.
    val visibilityEffect = remember(visible) { ComposeStateLambda(visible, 0) }
    DisposableEffect(visible) { visibilityEffect(this) as DisposableEffectResult }
    // The early return means a hidden banner emits no view at all. The null check also lets config
    // be used as non-null below.
    if (!visible || config == null) return
    // The view factory is rebuilt when the config instance, width or failure-state object
    // changes. The factory receives loadFailed so it can set the flag.
    val viewFactory = remember(config, widthDp, loadFailed) { AdBannerFactory(config, widthDp, loadFailed) }
    AndroidView(factory = viewFactory, modifier = modifier.fillMaxWidth())
}

/** The banner full width above the navigation bar, its view model from the ViewModelStoreOwner. */
@Composable
fun AdBannerPlaceholder(modifier: Modifier = Modifier) {
    // fillMaxWidth is applied before navigationBarsPadding, so the inset is taken inside the full
    // width.
    AdBannerSection(modifier.fillMaxWidth().navigationBarsPadding())
}

/** The ad settings: the AdManager of the MainActivity that this context belongs to, if any. */
private fun Context.adManager(): AdManager? = when (this) {
    is MainActivity -> adManager
    is ContextWrapper -> baseContext.adManager()
    else -> null
}
