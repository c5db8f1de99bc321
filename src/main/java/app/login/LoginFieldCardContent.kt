/*
 * Renders the inner row of one login card. Kind 0 draws a fixed +86 prefix, a faint divider and
 * the phone input; any other kind draws the code input followed by a send-code text button. Each
 * instance captures one UiState2 snapshot and the AuthViewModel, so the row shows the state it was
 * built with. Both branches first compute a dirty mask to decide whether to skip. They then
 * rebuild or reuse the text-change callback keyed on viewModel and pass state values into the
 * field.
 */
package app.login

import k1.q0_2
import k1.v_2
import k1.y0_2
import l2.i0
import n0.ca_2
import n0.d1_2
import n0.f1_2
import r0.o_2
import v.c1_2

/**
 * kind is only compared with zero, so every non-zero value, not just 1, selects the code row.
 */
class LoginFieldCardContent(
    private val state: UiState2,
    private val viewModel: AuthViewModel,
    private val kind: Int,
) : Function3<c1_2, o_2, Int, Unit> {

    override fun invoke(scope: c1_2, composer: o_2, changed: Int) {
        if (this.kind == 0) {
            phoneField(scope, composer, changed)
        } else {
            codeField(scope, composer, changed)
        }
    }

    private fun phoneField(scope: c1_2, composer: o_2, changed: Int) {
        // When bits 1-2 of changed are both clear, the scope's state is folded in: 4 if
        // composer.f(scope) is true, else 2. Example: changed 16 with f false gives dirty 18, and
        // 18 and 0x13 is 18, so the row may skip. Changed 0 never sets bit 4, so it never skips.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
            return
        }
        val colorScheme = f1_2.a
        ca_2.b(
            "+86", null, (composer.k(colorScheme) as d1_2).s, l0.g_2.Y(16), null, q2.s_2.C, null, 0L, null, 0L, 0,
            false, 0, 0, null, null, composer, 199686, 0, 131026
        )
        // The same 10 spacing sits on both sides of the divider, through the spacers before and
        // after it.
        val spacing = 10f
        val modifier = d1.n_2.g
        v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, spacing), composer)
        // Thin vertical divider between the prefix and the input.
        v.o_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.p(modifier, 1f), 18f),
                v_2.b(0.12f, (composer.k(colorScheme) as d1_2).q),
                q0_2.a
            ),
            composer,
            0
        )
        v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, spacing), composer)
        val phone = state.phone
        composer.U(-680729348)
        // The change callback is rebuilt only when composer.h reports a different viewModel or
        // composer.K yields the r0.l_2.a marker. Otherwise the earlier reference is reused.
        // composer.U and composer.p(false) enclose this lookup.
        val viewModelChanged = composer.h(viewModel)
        var onPhoneChange = composer.K()
        if (viewModelChanged || onPhoneChange === r0.l_2.a) {
            val reference = viewModel::onPhoneChange
            composer.e0(reference)
            onPhoneChange = reference
        }
        @Suppress("UNCHECKED_CAST")
        val onValueChange = onPhoneChange as (String) -> Unit
        composer.p(false)
        val keyboardOptions = d0.c1_2(4, 0, 123)
        val textStyle = i0((composer.k(colorScheme) as d1_2).q, l0.g_2.Y(16), null, null, 0L, null, 0, 0L, 16777212)
        val cursorBrush = y0_2(h9.c_2.g)
        val fieldModifier = scope.a(modifier, 1.0f, true)
        d0.m_2.a(
            phone, onValueChange, fieldModifier, false, textStyle, keyboardOptions, null, true, 0, 0, null, null, null,
            cursorBrush, z0.f_2.c(781181421, FieldDecoration(state, 0), composer), composer, 102236160, 221184, 16024
        )
    }

    /**
     * Uses the same dirty-mask skip as phoneField. The code field comes first, then a 10 spacer
     * and the send-code text, which is clickable only while sendEnabled holds.
     */
    private fun codeField(scope: c1_2, composer: o_2, changed: Int) {
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.O()
            return
        }
        val code = state.code
        val isSending = state.isSending
        composer.U(-680697541)
        val viewModelChanged = composer.h(viewModel)
        var onCodeChange = composer.K()
        val empty = r0.l_2.a
        if (viewModelChanged || onCodeChange === empty) {
            onCodeChange = viewModel::onCodeChange
            composer.e0(onCodeChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onValueChange = onCodeChange as (String) -> Unit
        composer.p(false)
        val keyboardOptions = d0.c1_2(8, 0, 123)
        val colorScheme = f1_2.a
        val textStyle = i0((composer.k(colorScheme) as d1_2).q, l0.g_2.Y(16), null, null, 0L, null, 0, 0L, 16777212)
        val accent = h9.c_2.g
        val cursorBrush = y0_2(accent)
        val modifier = d1.n_2.g
        val fieldModifier = scope.a(modifier, 1.0f, true)
        d0.m_2.a(
            code, onValueChange, fieldModifier, false, textStyle, keyboardOptions, null, true, 0, 0, null, null, null,
            cursorBrush, z0.f_2.c(1075032612, FieldDecoration(state, 1), composer), composer, 102236160, 221184, 16024
        )
        val spacing = 10f
        v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, spacing), composer)
        // Sending needs at least 11 characters of phone and no send in flight. A 10-digit number
        // or an active send leaves the text at half alpha and not clickable.
        val sendEnabled = state.phone.length >= 11 && !isSending
        // isSending wins over codeSent: while a send runs the label reads 发送中…, after a code was
        // sent it offers 重发, and otherwise it shows 发送验证码.
        val text = if (isSending) "发送中…" else if (state.codeSent) "重发" else "发送验证码"
        composer.U(-680659227)
        val textColor = if (sendEnabled) accent else v_2.b(0.5f, (composer.k(colorScheme) as d1_2).s)
        composer.p(false)
        val fontSize = l0.g_2.Y(14)
        val fontWeight = q2.s_2.C
        val buttonModifier = a.a_2.o(modifier, c0.e_2.b(spacing))
        composer.U(-680648996)
        val clickViewModelChanged = composer.h(viewModel)
        var onSendClick = composer.K()
        if (clickViewModelChanged || onSendClick === empty) {
            // The click handler is rebuilt under the same condition as the code callback, against
            // the shared empty marker.
            onSendClick = da.z_2(13, viewModel)
            composer.e0(onSendClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = onSendClick as () -> Unit
        composer.p(false)
        ca_2.b(
            text,
            androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.e(buttonModifier, sendEnabled, null, onClick, 6), 12f, 6f
            ),
            textColor, fontSize, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
            199680, 0, 131024
        )
    }
}
