package app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrightnessAuto
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.LightMode
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.AppTheme
import app.ui3.AuthViewModel
import app.ui3.ErrorResult
import app.ui3.NicknameMenuItems
import com.lannelio.poetry.MainActivity

// Composable content blocks; [selector] picks the block and [captured] is the value it reads.
// Kind 0 is the app's root, which MainActivity sets as its content; kind 3 the settings page's
// appearance icon; kinds 1 and 2 the account deletion's error dialog (its dismiss button and
// message); kinds 4 to 6 (settings and profile content) stand in ComposeContentLambda.rest.kt until their screens are built.
class ComposeContentLambda(val selector: Int, val captured: Any) {

    @Composable
    operator fun invoke() {
        when (selector) {
            0 -> {
                val activity = captured as MainActivity
                // Initial values are shown until each preference flow emits, so the first frame
                // uses these defaults.
                val fontFamily = activity.userPrefs.fontFamilyFlow.collectAsState(initial = "source_han_serif").value as String
                val fontScale = activity.userPrefs.fontScaleFlow.collectAsState(initial = 1f).value as Float
                val appearance = activity.userPrefs.appearanceModeFlow.collectAsState(initial = "system").value as String
                // Any stored appearance other than "light" or "dark", including the "system"
                // default, follows the device dark setting.
                val dark = when (appearance) { "light" -> false; "dark" -> true; else -> isSystemInDarkTheme() }
                val entitlementRepository = activity.entitlementRepository
                val vipFlow = entitlementRepository.proState
                val proUnlocked = vipFlow.collectAsState()
                // LaunchedEffect(Unit) runs once for the life of this composition. A refresh
                // failure is ignored, and the task completes normally either way.
                LaunchedEffect(Unit) { runCatching { activity.entitlementRepository.refresh() } }
                val adToggle = activity.adManager
                // Ads count as available only once the ad SDK reports ready and the ad unit id is
                // non-blank; either failing yields false.
                val appId = if (!adToggle.sdkReady || "ca-app-pub-0000000000000000/0000000000".isBlank()) false else true
                // The initial value is computed only on first composition, because remember has no
                // keys. A later change in proUnlocked or sdkReady does not reset it here.
                val showAds = remember { mutableStateOf(appId && !proUnlocked.value) }
                // Wrap content in the theme (dark mode, font family, font scale) using the collected values.
                AppTheme(dark, fontFamily, fontScale) {
                    HomeContent(activity, dark, showAds, proUnlocked)()
                }
            }
            1 -> {
                val authViewModel = captured as AuthViewModel
                // Remembering the bound reference keeps onClick stable across recompositions for
                // the same view model.
                val dismissError = remember(authViewModel) { authViewModel::dismissError }
                TextButton(
                    onClick = dismissError,
                    content = NicknameMenuItems.LanguageMenu,
                )
            }
            2 -> {
                val errorText = (captured as ErrorResult).message
                // A blank message, whether empty or whitespace only, is replaced with the fixed
                // fallback text.
                Text(if (errorText.isBlank()) "\u6ce8\u9500\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002" else errorText)
            }
            3 -> {
                val currentChoice = captured as State<String>
                val itemIcon: ImageVector
                val choiceLabel: String
                // The match is exact. Any unrecognised value gets the automatic icon and label,
                // matching the appearance fallback above.
                when (currentChoice.value) {
                    "light" -> {
                        itemIcon = Icons.Outlined.LightMode
                        choiceLabel = "\u6d45\u8272"
                    }
                    "dark" -> {
                        itemIcon = Icons.Outlined.DarkMode
                        choiceLabel = "\u6df1\u8272"
                    }
                    else -> {
                        itemIcon = Icons.Outlined.BrightnessAuto
                        choiceLabel = "\u8ddf\u968f\u7cfb\u7edf"
                    }
                }
                // The description prefixes the label, so screen readers announce the current
                // choice.
                Icon(imageVector = itemIcon, contentDescription = "\u5916\u89c2:" + choiceLabel)
            }
        }
    }
}
