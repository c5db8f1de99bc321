/*
 * Builds the verification-code login screen. PhoneLoginScreen pushes the given phone into
 * LoginViewModel, listens for its events and hosts CodeLoginContent inside a transparent Scaffold
 * over a gradient. CodeLoginContent reads the collected UiState to draw the code field, the submit
 * button and any error. CodeFieldDecoration shows a placeholder until a code is typed. User edits
 * go to viewModel.onCodeChange and submitCode, and the view model's state comes back through the
 * one State object passed down.
 */
package app.login

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.poemFontFamily
import app.ui.theme.ColorTokens

val ZERO: Int = 0

/**
 * Used at full strength for text and at 0.04 and 0.1 alpha for the code box fill and border.
 */
val labelColor = ColorTokens.colorA

val hintColor = ColorTokens.colorB

val surfaceColor = ColorTokens.colorW

/**
 * Fills the submit button, tints the gradient at 0.16 alpha and colours the cursor.
 */
val buttonColor = ColorTokens.colorG

/**
 * phone seeds the view model and is shown as the destination number; onNavigateHome runs on each
 * LoggedIn event.
 */
@Composable
fun PhoneLoginScreen(
    phone: String,
    onNavigateHome: () -> Unit,
    // The screen must be hosted under a ViewModelStoreOwner; without one, composition fails.
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Collected once here and handed down as a State, so children read the latest value from the
    // same subscription.
    val uiState = viewModel.uiState.collectAsState()
    // Keyed on phone, so it runs again each time the caller passes a different number and
    // overwrites the view model's phone with it.
    LaunchedEffect(phone) {
        viewModel.onPhoneChange(phone)
    }
    // Keyed on Unit, so the collector starts once and lives as long as this screen is composed.
    // Any event other than LoginEvent.LoggedIn is ignored.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            if (event == LoginEvent.LoggedIn) onNavigateHome()
        }
    }
    // Transparent so the gradient drawn by the modifier shows through the Scaffold.
    val containerColor = Color.Transparent
    val gradientColors = listOf(
        ColorTokens.colorF,
        surfaceColor,
        buttonColor.copy(alpha = 0.16f)
    )
    Scaffold(
        modifier = Modifier.fillMaxSize().background(Brush.linearGradient(gradientColors)),
        topBar = LoginSingletons.topBar,
        containerColor = containerColor,
    ) { inner ->
        CodeLoginContent(inner, phone, viewModel, uiState)
    }
}

/** The composable lambdas of this file that capture nothing. */
object LoginSingletons {
    /** Back leaves through the activity's back dispatcher, as the system back does. */
    @OptIn(ExperimentalMaterial3Api::class)
    val topBar: @Composable () -> Unit = {
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                    // The content description 返回 names the back button for accessibility services.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }
}

/**
 * inner is applied as padding so the content clears the top bar. phoneNumber is only displayed,
 * while the code and the flags come from uiState.
 */
@Composable
fun CodeLoginContent(
    inner: PaddingValues,
    phoneNumber: String,
    viewModel: LoginViewModel,
    uiState: State<UiState>
) {
    val state by uiState
    // imePadding after the scaffold padding lifts the column above the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(inner)
            .imePadding()
            .widthIn(max = 420.dp)
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = "验证码已发送至",
            color = hintColor.copy(alpha = 0.7f),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Shows the phoneNumber argument, not state.phone, behind a fixed +86 prefix.
        Text(
            text = "+86 $phoneNumber",
            color = labelColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = poemFontFamily,
            letterSpacing = 1.sp
        )
        Spacer(modifier = Modifier.height(28.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(labelColor.copy(alpha = 0.04f))
                .border(1.dp, labelColor.copy(alpha = 0.1f), RoundedCornerShape(14.dp))
                .padding(horizontal = 16.dp, vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Number-password keyboard on a single line. Each keystroke goes straight to
            // viewModel.onCodeChange and comes back as state.code.
            BasicTextField(
                value = state.code,
                onValueChange = viewModel::onCodeChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = labelColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 8.sp,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                cursorBrush = SolidColor(buttonColor),
                decorationBox = { innerTextField -> CodeFieldDecoration(uiState, innerTextField) }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Submit needs at least 4 characters and no verification in progress. Code 123 leaves the
        // button at 0.4 alpha and not clickable, while 1234 enables it.
        val canSubmit = !state.isVerifying && state.code.length >= 4
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(if (canSubmit) buttonColor else buttonColor.copy(alpha = 0.4f))
                .clickable(enabled = canSubmit && !state.isVerifying) { viewModel.submitCode() }
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // While verifying, an 18 spinner replaces the 登录 label, and canSubmit already keeps
            // the click disabled.
            if (state.isVerifying) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = labelColor,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = "登录",
                    color = labelColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // The error line and its 12 spacer appear only for a non-null error; an empty string still
        // reserves the space.
        if (state.error != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = state.error ?: "",
                color = MaterialTheme.colorScheme.error,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** A text-field decoration box: inner is the field itself. */
@Composable
fun CodeFieldDecoration(s: State<UiState>, inner: @Composable () -> Unit) {
    // Reading s.value here, inside the decoration, picks up the current code each time the
    // decoration composes.
    val state = s.value

    // Placeholder while no code has been typed, then the actual text field
    if (state.code.isEmpty()) Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { Text("请输入验证码", color = hintColor.copy(alpha = 0.4f), fontSize = 16.sp) }
    // inner must be called on every path, including when the placeholder shows, or the field has
    // nothing to type into.
    inner()
}
