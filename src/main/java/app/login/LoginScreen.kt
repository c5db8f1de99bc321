/*
 * Draws the login screen in Compose: a brand header, then either a phone-number form with a WeChat
 * login button or a phone-binding form, followed by an agreement checkbox and a skip link.
 * LoginScreen collects UiState from LoginViewModel and passes slices of it, plus view-model method
 * references, down to composables that hold no state and only render values and forward user
 * actions. Which form appears depends only on whether uiState.weChatBind is non-null. Navigation
 * does not come from button clicks, except the skip link: the view model emits LoginEvent values,
 * and one long-lived effect maps each of them to a navigation callback. The agreement checkbox
 * state is held locally with remember and is only read to draw the checkbox.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lannelio.poetry.R
import components.AppLogo
import app.ui.theme.ColorTokens
import theme.FontTokens

// ── 配色 ─────────────────────────────────────────────────────────────────────
private val TitleColor: Color = ColorTokens.textPrimary
private val SubtitleColor: Color = ColorTokens.textSecondary
private val AccentColor: Color = ColorTokens.accent
private val GradientMiddle: Color = ColorTokens.gradientMiddle
/**
 * A fixed colour rather than a ColorTokens value; it is used only as the circular background of
 * the WeChat button.
 */
private val BubbleBg: Color = Color(0xFF07C160)

/**
 * Brand block with the logo, app name and tagline. The logo is clipped and bordered with the same
 * 21dp rounded shape, so the 1dp border follows the clipped corners instead of a square outline.
 */
@Composable
fun header() {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppLogo(
            Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(21.dp))
                .border(1.dp, TitleColor.copy(alpha = 0.08f), RoundedCornerShape(21.dp))
        )
        Spacer(Modifier.height(18.dp))
        Text(
            text = "微诗",
            color = TitleColor,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontTokens.title,
            letterSpacing = 6.sp,
        )
        Spacer(Modifier.height(18.dp))
        Text(
            text = "读诗，赏词，微诗词。",
            color = SubtitleColor.copy(alpha = 0.75f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 3.sp,
        )
    }
}

// ── 页面 ─────────────────────────────────────────────────────────────────────

@Composable
fun LoginScreen(
    onNavigateOtp: (String) -> Unit,
    onNavigateBindPhone: () -> Unit,
    onNavigateHome: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Each new UiState emitted by the view model triggers recomposition. Because uiState is a
    // delegated local, every read calls State.getValue, including reads from inside the coroutine
    // below.
    val uiState by viewModel.uiState.collectAsState()

    // remember keeps this flag across recompositions only, so it resets to false whenever the
    // screen leaves composition or the activity is recreated.
    var agreed: Boolean by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Forwards navigation events from the view model to the caller
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                LoginEvent.LoggedIn -> onNavigateHome()
                // The phone number is read when the event arrives, not when the effect started. If
                // the user typed 13800000000 and then sent the code, the OTP route receives
                // 13800000000 rather than the empty initial value.
                LoginEvent.CodeSent -> onNavigateOtp(uiState.phone)
                LoginEvent.NeedBindPhone -> onNavigateBindPhone()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(ColorTokens.gradientStart, GradientMiddle, AccentColor.copy(alpha = 0.16f))
                )
            )
    ) {
        // Modifier order matters here. widthIn after fillMaxSize caps the column at 420dp, and
        // align centres it on wider screens. imePadding and the horizontal padding are applied
        // before verticalScroll, so they shrink the scrolling viewport instead of scrolling with
        // the content, which keeps the fields reachable above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .widthIn(max = 420.dp)
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .imePadding()
                .padding(horizontal = 32.dp)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))

            header()

            Spacer(Modifier.height(36.dp))


            // A non-null WeChatBindState replaces the whole phone-login section, including the
            // WeChat button, with the binding form. When it goes back to null, the phone form
            // returns.
            if (uiState.weChatBind != null) {
                wechatBindSection(
                    state = uiState.weChatBind!!,
                    onPhoneChange = viewModel::onWeChatBindPhoneChange,
                    onCodeChange = viewModel::onWeChatBindCodeChange,
                    onSendCode = viewModel::sendWeChatBindCode,
                    onVerify = viewModel::verifyWeChatBind,
                )
            } else {
                phoneLoginSection(
                    uiState = uiState,
                    onPhoneChange = viewModel::onPhoneChange,
                    onSendCode = viewModel::sendCode,
                    onWeChatLogin = viewModel::startWeChatLogin,
                )
            }

            // This is the screen-level error slot. The binding form also renders its own
            // WeChatBindState.error, so two separate messages can appear at once.
            uiState.error?.let { msg ->
                Spacer(Modifier.height(12.dp))
                Text(
                    text = msg,
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.height(20.dp))

            // The toggle flips the local remembered flag; nothing here reports it to the view
            // model.
            agreementRow(agreed = agreed, onToggle = { agreed = !agreed })

            Spacer(Modifier.height(24.dp))

            // The skip link calls onNavigateHome directly. It bypasses the view model and does not
            // depend on the agreement flag.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onNavigateHome() }
                    .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "暂不登录",
                    color = SubtitleColor.copy(alpha = 0.7f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * The checkbox is hand-drawn. When checked, it is filled with the accent colour, its border width
 * drops to 0dp and a check icon is drawn. When unchecked, it is transparent with a faint 1dp
 * border.
 */
@Composable
fun agreementRow(agreed: Boolean, onToggle: () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .padding(top = 1.dp)
                .size(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(if (agreed) AccentColor else Color.Transparent)
                .border(
                    width = if (agreed) 0.dp else 1.dp,
                    color = if (agreed) Color.Transparent else SubtitleColor.copy(alpha = 0.35f),
                    shape = RoundedCornerShape(4.dp),
                )
                .clickable(onClick = remember { { onToggle() } }),
            contentAlignment = Alignment.Center,
        ) {
            if (agreed) {
                Icon(
                    imageVector = Icons.Outlined.Check,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = TitleColor,
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // The two bracketed titles differ from the rest of the sentence only in colour and weight.
        // The Text has no click handling, so the spans are not links.
        Text(
            text = buildAnnotatedString {
                append("登录即视为同意 ")
                withStyle(SpanStyle(color = AccentColor, fontWeight = FontWeight.Medium)) {
                    append("《用户协议》")
                }
                append(" 与 ")
                withStyle(SpanStyle(color = AccentColor, fontWeight = FontWeight.Medium)) {
                    append("《隐私政策》")
                }
                append("。")
            },
            color = SubtitleColor.copy(alpha = 0.7f),
            fontSize = 11.sp,
            lineHeight = 17.sp,
        )
    }

}

// ── 手机号登录 ──────────────────────────────────────────────────────────────

@Composable
fun phoneLoginSection(
    uiState: UiState,
    onPhoneChange: (String) -> Unit,
    onSendCode: () -> Unit,
    onWeChatLogin: () -> Unit,
) {
    // Stacks the phone form, the divider label and the WeChat button with an even 22dp gap between
    // them.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(22.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        phoneForm(uiState, onPhoneChange, onSendCode)

        otherLoginHeader()

        wechatLoginButton(
            loading = uiState.isWeChatLoading,
            onClick = onWeChatLogin,
        )
    }
}

@Composable
fun phoneForm(
    uiState: UiState,
    onPhoneChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        phoneInput(uiState.phone, onPhoneChange)

        submitButton(
            enabled = uiState.phone.length >= 11 && !uiState.isSendingCode,
            loading = uiState.isSendingCode,
            text = "登录 / 注册",
            onClick = onSubmit,
        )
    }
}

@Composable
fun otherLoginHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both rules take weight(1f), so they split the width left over by the label equally on
        // either side.
        Box(
            modifier = Modifier.weight(1f).height(1.dp).background(SubtitleColor.copy(alpha = 0.22f))
        )
        Text("其他登录方式", color = SubtitleColor.copy(alpha = 0.7f), fontSize = 13.sp)
        Box(
            modifier = Modifier.weight(1f).height(1.dp).background(SubtitleColor.copy(alpha = 0.22f))
        )
    }
}

@Composable
fun phoneInput(value: String, onValueChange: (String) -> Unit) {
    // The +86 prefix and the divider are drawn beside the field and are not part of value, so the
    // callback receives only what the user typed. The same input is reused by the binding form.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(TitleColor.copy(alpha = 0.04f))
            .border(1.dp, TitleColor.copy(alpha = 0.1f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("+86", color = TitleColor.copy(alpha = 0.7f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.width(10.dp))
        Box(
            modifier = Modifier.width(1.dp).height(18.dp).background(TitleColor.copy(alpha = 0.15f))
        )
        Spacer(Modifier.width(10.dp))
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(color = TitleColor, fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            cursorBrush = SolidColor(AccentColor),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn in the same Box under innerTextField and only while
                    // value is empty, so it disappears on the first character.
                    if (value.isEmpty()) {
                        Text("请输入手机号")
                    }
                    innerTextField()
                }
            },
        )
    }
}

@Composable
fun submitButton(
    enabled: Boolean,
    loading: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    // When disabled, the button keeps its accent hue at 40% alpha rather than switching to a
    // separate disabled colour.
    val bg = if (enabled) AccentColor else AccentColor.copy(alpha = 0.4f)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(bg)
            .clickable(enabled = !loading && enabled, onClick = onClick)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            androidx.compose.material3.CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = TitleColor,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text, color = TitleColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

// ── 微信绑定 ────────────────────────────────────────────────────────────────

@Composable
fun wechatBindSection(
    state: WeChatBindState,
    onPhoneChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onSendCode: () -> Unit,
    onVerify: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {

        Text(
            text = buildString {
                append("微信授权成功")
                // The nickname is inserted only when it exists and is not blank. A nickname of
                // spaces yields just the two fixed phrases joined together.
                state.wechatUser?.nickname?.takeIf { it.isNotBlank() }?.let { append("，$it") }
                append("，请绑定手机号完成登录")
            },
            color = SubtitleColor.copy(alpha = 0.8f),
            fontSize = 13.sp,
            lineHeight = 20.sp,
        )

        phoneInput(state.phone, onPhoneChange)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(TitleColor.copy(alpha = 0.04f))
                .border(1.dp, TitleColor.copy(alpha = 0.1f), RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicTextField(
                value = state.code,
                onValueChange = onCodeChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = TitleColor, fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                cursorBrush = SolidColor(AccentColor),
                decorationBox = { innerTextField ->
                    Box {
                        if (state.code.isEmpty()) {
                            Text("请输入验证码")
                        }
                        innerTextField()
                    }
                },
            )
            Spacer(Modifier.width(8.dp))

            // Label priority is sending first, then already sent (resend), then the initial label.
            // So a resend in progress shows the sending text.
            val sendText =
                if (state.isSendingCode) "发送中…" else if (state.codeSent) "重发" else "发送验证码"
            // codeSent only changes the label. Whether the send action is enabled depends solely
            // on an 11-character phone and no send in progress.
            val sendEnabled = state.phone.length >= 11 && !state.isSendingCode

            Text(
                text = sendText,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(enabled = sendEnabled) { onSendCode() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (sendEnabled) AccentColor else SubtitleColor.copy(alpha = 0.4f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        submitButton(
            enabled = !(state.isVerifying || state.code.length < 4 || state.phone.length < 11),
            loading = state.isVerifying,
            text = "完成绑定",
            onClick = onVerify,
        )

        // Binding failures appear inside this section, below the submit button, separately from
        // the screen-level uiState.error.
        state.error?.let { msg ->
            Text(text = msg, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
    }

}

@Composable
fun wechatLoginButton(
    loading: Boolean,
    onClick: () -> Unit,
) {
    // The whole column, icon circle and caption together, is the tap target, and it is disabled
    // while loading. During loading the icon is swapped for a white spinner on the green circle.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = !loading, onClick = onClick)
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(BubbleBg),
            contentAlignment = Alignment.Center,
        ) {
            if (loading) {
                androidx.compose.material3.CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            } else {
                androidx.compose.foundation.Image(
                    painter = androidx.compose.ui.res.painterResource(R.drawable.ic_wechat),
                    contentDescription = "微信登录",
                    modifier = Modifier.size(34.dp),
                )
            }
        }
        Text(text = "微信登录", color = SubtitleColor.copy(alpha = 0.7f), fontSize = 12.sp)
    }
}

val zero = 0
