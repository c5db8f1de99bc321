/*
 * Shows the phone-binding screen: a see-through top bar with back and 暂不绑定, over a scrolling
 * gradient column with a title, a hint, a +86 number field, the send button and any error text.
 * All state comes from BindPhoneViewModel.uiState. Typing goes to onPhoneChange and the button
 * calls verifyAndBind. Each phone that the view model's codeSent flow emits is passed to onBind,
 * which moves on to the code screen. The button works only once the typed number has at least 11
 * characters and no send is running.
 */
package app.nav

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import app.poem.BindPhoneUiState
import app.poem.BindPhoneViewModel
import app.theme.poemFontFamily
import app.ui.theme.ColorTokens

/**
 * Binds a phone to the account: a code is sent to it, then the code screen ([onBind] with the
 * phone) verifies it; 暂不绑定 skips.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BindPhoneScreen(
    onBind: (String) -> Unit,
    onNavigateBack: () -> Unit,
    onSkip: () -> Unit,
    viewModel: BindPhoneViewModel = hiltViewModel(),
) {
    // Passed down as a State rather than a value, so the reads of .value happen inside
    // BindPhoneContent and its children. A new uiState then recomposes those parts.
    val uiState = viewModel.uiState.collectAsState()
    // Remembered here, so the scroll position survives recomposition of the content.
    val scrollState = rememberScrollState()
    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Every phone emitted while the screen is shown calls onBind.
    LaunchedEffect(Unit) {
        viewModel.codeSent.collect { phone -> onBind(phone) }
    }
    // Both the Scaffold and the top bar are transparent, so the gradient drawn by BindPhoneContent
    // also shows behind the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("绑定手机号") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    Text(
                        "暂不绑定",
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(onClick = onSkip)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = ColorTokens.accent,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        BindPhoneContent(padding, scrollState, viewModel, uiState)
    }
}

/** The sign-in screens' background: the login gradient. */
fun Modifier.poetryBackground(): Modifier = background(
    Brush.linearGradient(
        listOf(ColorTokens.gradientStart, ColorTokens.gradientMiddle, ColorTokens.accent.copy(alpha = 0.16f))
    )
)

@Composable
private fun BindPhoneContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    viewModel: BindPhoneViewModel,
    uiState: State<BindPhoneUiState>
) {
    // Modifier order matters here. The background comes before padding(padding), so the gradient
    // fills the whole screen, including the area under the top bar. imePadding comes after
    // verticalScroll, so the keyboard inset is added inside the scrolled content and the field can
    // still be scrolled above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .poetryBackground()
            .padding(padding)
            .verticalScroll(scrollState)
            .imePadding()
            .padding(horizontal = 24.dp)
            .padding(top = 20.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth followed by widthIn(max = 560.dp) caps the form on wide screens, and the
        // outer column centres it. For example, an 800dp-wide window gets a 560dp form, while a
        // 360dp phone uses its full width.
        Column(
            modifier = Modifier.fillMaxWidth().widthIn(max = 560.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BindPhoneHeader()
            BindPhoneIntro()
            PhoneNumberField(uiState.value, viewModel)
            // The button's tap goes straight to verifyAndBind. Only its enabled state and spinner
            // depend on uiState.
            BindPhoneButton(uiState.value, viewModel::verifyAndBind)
            // Copied into a local first, because uiState.value is a property read that Kotlin
            // cannot smart-cast. The null check would otherwise not make error a String.
            val error = uiState.value.error
            if (error != null) {
                Text(
                    text = error,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
private fun BindPhoneHeader() {
    Text(
        text = "绑定手机号",
        color = ColorTokens.textPrimary,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = poemFontFamily,
        letterSpacing = 2.sp,
    )
}

@Composable
private fun BindPhoneIntro() {
    Text(
        text = "验证码将发送至该手机号",
        color = ColorTokens.textSecondary.copy(alpha = 0.7f),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
}

/** +86, then the number; the view model keeps what is typed. */
@Composable
private fun PhoneNumberField(state: BindPhoneUiState, viewModel: BindPhoneViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(ColorTokens.textPrimary.copy(alpha = 0.04f))
            .border(1.dp, ColorTokens.textPrimary.copy(alpha = 0.1f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The +86 prefix is only drawn. It is not part of state.phone, so the view model holds the
        // number without a country code.
        Text("+86", color = ColorTokens.textPrimary.copy(alpha = 0.7f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.width(10.dp))
        // The field is controlled: it always shows state.phone, and every edit goes through
        // onPhoneChange. Whatever the view model stores, including any filtered or trimmed value,
        // is what appears on screen.
        BasicTextField(
            value = state.phone,
            onValueChange = viewModel::onPhoneChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            cursorBrush = SolidColor(ColorTokens.accent),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn only while the stored phone is empty. It sits in
                    // the same Box, underneath the real text field.
                    if (state.phone.isEmpty()) {
                        Text("请输入手机号")
                    }
                    innerTextField()
                }
            },
        )
    }
}

/** Sends the code; enabled from 11 digits, with a spinner while the code goes out. */
@Composable
private fun BindPhoneButton(state: BindPhoneUiState, onClick: () -> Unit) {
    // The check counts characters, not digits. For example, "1380013800" (10 characters) leaves
    // the button disabled and one more character enables it. While isSending is true, the button
    // stays disabled whatever the length.
    val enabled = state.phone.length >= 11 && !state.isSending
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(if (enabled) ColorTokens.accent else ColorTokens.accent.copy(alpha = 0.4f))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // While a send is running, the spinner takes the place of the label.
        if (state.isSending) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = ColorTokens.textPrimary, strokeWidth = 2.dp)
        } else {
            Text("发送验证码", color = ColorTokens.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
