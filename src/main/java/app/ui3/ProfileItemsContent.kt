package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import app.actions.ClickActions
import app.common.DrawHelpers
import app.compose.UiComponents
import app.ui6.PoemComposables
import app.widgets.EmptyMessage
import n0.s4_2

/**
 * 个人资料列表项：圆角卡片内依次为用户名、手机号与账号绑定三行，行间以缩进分隔线隔开。
 */
internal class ProfileItemsContent(
    private val onPhoneClick: () -> Unit,
    private val onWeChatClick: () -> Unit,
    private val uiState: r0.t0_2,
) : (LazyItemScope, r0.o_2, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: r0.o_2, changed: Int) {
        val emptyMarker = r0.l_2.a
        // Bits 0x11 equal 16 means no parameter is flagged as changed, so when the composer also
        // allows skipping, the whole item is skipped and the previous output is kept.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
            return
        }
        val modifier = d1.n_2.g
        val cardModifier =
            androidx.compose.foundation.a_2.b(
                DrawHelpers.clip(
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        16f,
                        12f,
                    ),
                    c0.e_2.b(14),
                ),
                (composer.k(n0.f1_2.a) as n0.d1_2).p,
                k1.q0_2.a,
            )
        // 外层 Box 节点
        val boxPolicy = v.o_2.e(d1.b_2.g, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxModifier = d1.a_2.c(cardModifier, composer)
        val nodeFactory = c2.j_2.b
        // Each node opens with the same sequence: create it through the factory when inserting,
        // otherwise reuse it, then apply measure policy, locals, key hash and modifier in that
        // order.
        composer.Y()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.h0()
        }
        val setMeasurePolicy = c2.j_2.f
        r0.d_2.T(boxPolicy, setMeasurePolicy, composer)
        val setLocals = c2.j_2.e
        r0.d_2.T(boxLocals, setLocals, composer)
        val setKeyHash = c2.j_2.g
        // The key hash is written only on first insertion or when the stored value differs, so a
        // recomposition that keeps the same position leaves the node untouched.
        if (composer.O || composer.K() != boxKeyHash) {
            l7.b_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = c2.j_2.d
        r0.d_2.T(boxModifier, setModifier, composer)
        // 内层 Column 节点
        val columnPolicy = v.q_2.a(v.j_2.c, d1.b_2.H, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = d1.a_2.c(modifier, composer)
        composer.Y()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.h0()
        }
        r0.d_2.T(columnPolicy, setMeasurePolicy, composer)
        r0.d_2.T(columnLocals, setLocals, composer)
        if (composer.O || composer.K() != columnKeyHash) {
            l7.b_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        r0.d_2.T(columnModifier, setModifier, composer)
        // The icon is built once and kept in a shared static field, so later recompositions reuse
        // the same vector instead of rebuilding the path.
        var iconVector = PoemComposables.cachedIconH
        if (iconVector == null) {
            val iconBuilder = q1.e_2("Outlined.AlternateEmail", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
            val fill = k1.y0_2(k1.v_2.b)
            val path = d0.j0.b(12f, 1.95f)
            path.n(-5.52f, 0f, -10f, 4.48f, -10f, 10f)
            path.w(4.48f, 10f, 10f, 10f)
            path.q(5f)
            path.A(-2f)
            path.q(-5f)
            path.n(-4.34f, 0f, -8f, -3.66f, -8f, -8f)
            path.w(3.66f, -8f, 8f, -8f)
            path.w(8f, 3.66f, 8f, 8f)
            path.A(1.43f)
            path.n(0f, 0.79f, -0.71f, 1.57f, -1.5f, 1.57f)
            path.w(-1.5f, -0.78f, -1.5f, -1.57f)
            path.A(-1.43f)
            path.n(0f, -2.76f, -2.24f, -5f, -5f, -5f)
            path.w(-5f, 2.24f, -5f, 5f)
            path.w(2.24f, 5f, 5f, 5f)
            path.n(1.38f, 0f, 2.64f, -0.56f, 3.54f, -1.47f)
            path.n(0.65f, 0.89f, 1.77f, 1.47f, 2.96f, 1.47f)
            path.n(1.97f, 0f, 3.5f, -1.6f, 3.5f, -3.57f)
            path.A(-1.43f)
            path.n(0f, -5.52f, -4.48f, -10f, -10f, -10f)
            path.l()
            path.t(12f, 14.95f)
            path.n(-1.66f, 0f, -3f, -1.34f, -3f, -3f)
            path.w(1.34f, -3f, 3f, -3f)
            path.w(3f, 1.34f, 3f, 3f)
            path.w(-1.34f, 3f, -3f, 3f)
            path.l()
            q1.e_2.a(iconBuilder, path.g, fill)
            iconVector = iconBuilder.b()
            PoemComposables.cachedIconH = iconVector
        }
        var userLabel = (uiState.value as UiState4).username
        // A blank username is shown as an em dash so the row never renders an empty value.
        if (fh.q_2.q0(userLabel)) {
            userLabel = "\u2014" // —
        }
        // The remembered click is created once per slot and has no dependency keys, so it never
        // changes for this item.
        composer.U(-1908275594)
        var rememberedClick = composer.K()
        if (rememberedClick === emptyMarker) {
            rememberedClick = io.ktor.http.b_2(26)
            composer.e0(rememberedClick)
        }
        val onUsernameClick = rememberedClick as () -> Unit
        composer.p(false)
        UiComponents.StatRow(iconVector, "用户名", userLabel, false, onUsernameClick, composer, 27696, 0)
        // The 46 start inset indents both dividers past the icon column, so each line begins under
        // the text rather than at the card edge.
        val dividerStart = 46f
        s4_2.e(
            androidx.compose.foundation.layout.a_2.n(modifier, dividerStart, 0f, 0f, 0f, 14),
            0f,
            0L,
            composer,
            6,
            6,
        )
        var phoneIcon = EmptyMessage.cachedPhoneIcon
        if (phoneIcon == null) {
            val iconBuilder = q1.e_2("Outlined.PhoneIphone", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
            val fill = k1.y0_2(k1.v_2.b)
            val path = d5.d_2(2)
            path.t(15.5f, 1f)
            path.q(-8f)
            path.m(6.12f, 1f, 5f, 2.12f, 5f, 3.5f)
            path.A(17f)
            path.m(5f, 21.88f, 6.12f, 23f, 7.5f, 23f)
            path.q(8f)
            path.n(1.38f, 0f, 2.5f, -1.12f, 2.5f, -2.5f)
            path.A(-17f)
            path.m(18f, 2.12f, 16.88f, 1f, 15.5f, 1f)
            path.l()
            path.t(11.5f, 22f)
            path.n(-0.83f, 0f, -1.5f, -0.67f, -1.5f, -1.5f)
            path.w(0.67f, -1.5f, 1.5f, -1.5f)
            path.w(1.5f, 0.67f, 1.5f, 1.5f)
            path.w(-0.67f, 1.5f, -1.5f, 1.5f)
            path.l()
            path.t(16f, 18f)
            path.r(7f, 18f)
            path.r(7f, 4f)
            path.q(9f)
            path.A(14f)
            path.l()
            q1.e_2.a(iconBuilder, path.g, fill)
            phoneIcon = iconBuilder.b()
            EmptyMessage.cachedPhoneIcon = phoneIcon
        }
        // A null phone number shows the "not bound" text rather than an empty value.
        val phoneVal = (uiState.value as UiState4).phone
        UiComponents.StatRow(
            phoneIcon,
            "手机号",
            phoneVal ?: "\u672A\u7ED1\u5B9A", // 未绑定
            false,
            onPhoneClick,
            composer,
            48,
            8,
        )
        s4_2.e(
            androidx.compose.foundation.layout.a_2.n(modifier, dividerStart, 0f, 0f, 0f, 14),
            0f,
            0L,
            composer,
            6,
            6,
        )
        // Built like the other icons: filled with black, made once and stored in a shared field.
        var wechatIcon = DrawHelpers.cachedBadgeIcon
        if (wechatIcon == null) {
            val iconBuilder = q1.e_2("Outlined.Badge", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
            val black = k1.v_2.b
            val fill = k1.y0_2(black)
            val topLine = ArrayList<Any>(32)
            topLine.add(q1.n_2(14f, 12f))
            topLine.add(q1.t_2(4f))
            topLine.add(q1.z_2(1.5f))
            topLine.add(q1.t_2(-4f))
            val close = q1.j_2.c
            topLine.add(close)
            q1.e_2.a(iconBuilder, topLine, fill)
            val fill1 = k1.y0_2(black)
            val bottomLine = ArrayList<Any>(32)
            bottomLine.add(q1.n_2(14f, 15f))
            bottomLine.add(q1.t_2(4f))
            bottomLine.add(q1.z_2(1.5f))
            bottomLine.add(q1.t_2(-4f))
            bottomLine.add(close)
            q1.e_2.a(iconBuilder, bottomLine, fill1)
            val fill2 = k1.y0_2(black)
            val frame = d5.d_2(2)
            frame.t(20f, 7f)
            frame.q(-5f)
            frame.z(4f)
            frame.n(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            frame.q(-2f)
            frame.m(9.9f, 2f, 9f, 2.9f, 9f, 4f)
            frame.A(3f)
            frame.p(4f)
            frame.m(2.9f, 7f, 2f, 7.9f, 2f, 9f)
            frame.A(11f)
            frame.n(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            frame.q(16f)
            frame.n(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            frame.z(9f)
            frame.m(22f, 7.9f, 21.1f, 7f, 20f, 7f)
            frame.l()
            frame.t(11f, 7f)
            frame.z(4f)
            frame.q(2f)
            frame.A(3f)
            frame.A(2f)
            frame.q(-2f)
            frame.z(7f)
            frame.l()
            frame.t(20f, 20f)
            frame.p(4f)
            frame.z(9f)
            frame.q(5f)
            frame.n(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            frame.q(2f)
            frame.n(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            frame.q(5f)
            frame.z(20f)
            frame.l()
            q1.e_2.a(iconBuilder, frame.g, fill2)
            val fill3 = k1.y0_2(black)
            val head = ArrayList<Any>(32)
            head.add(q1.n_2(9f, 13.5f))
            head.add(q1.v_2(-1.5f, 0f))
            head.add(q1.r_2(1.5f, 1.5f, 0f, true, true, 3f, 0f))
            head.add(q1.r_2(1.5f, 1.5f, 0f, true, true, -3f, 0f))
            q1.e_2.a(iconBuilder, head, fill3)
            val fill4 = k1.y0_2(black)
            val body = d0.j0.b(11.08f, 16.18f)
            body.m(10.44f, 15.9f, 9.74f, 15.75f, 9f, 15.75f)
            body.w(-1.44f, 0.15f, -2.08f, 0.43f)
            body.m(6.36f, 16.42f, 6f, 16.96f, 6f, 17.57f)
            body.z(18f)
            body.q(6f)
            body.A(-0.43f)
            body.m(12f, 16.96f, 11.64f, 16.42f, 11.08f, 16.18f)
            body.l()
            q1.e_2.a(iconBuilder, body.g, fill4)
            wechatIcon = iconBuilder.b()
            DrawHelpers.cachedBadgeIcon = wechatIcon
        }
        UiComponents.StatRow(
            wechatIcon,
            "账号绑定",
            "微信",
            false,
            onWeChatClick,
            composer,
            432,
            8,
        )
        // The two closing calls end the column and then the box, in reverse order of opening;
        // removing either one would unbalance the composer's group stack.
        composer.p(true)
        composer.p(true)
    }
}

/**
 * 列表项：顶部留白后显示一行带开关状态的操作行。
 */
internal class ProfileActionItemContent(
    private val switchState: r0.t0_2,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
) : (LazyItemScope, r0.o_2, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: r0.o_2, changed: Int) {
        val emptyMarker = r0.l_2.a
        // As in the profile card, the item is skipped when nothing changed and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
            return
        }
        val spacing = 12f
        val modifier = d1.n_2.g
        v.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)
        // The switch state is read outside the remembered click, so a change in state recomposes
        // this row.
        val checked = switchState.value as Boolean
        composer.U(-1077290299)
        // The click object is rebuilt whenever the state or either callback changes, so it never
        // keeps stale references.
        val invalid = composer.f(switchState) or composer.f(onFirstAction) or composer.f(onSecondAction)
        var rememberedClick = composer.K()
        if (invalid || rememberedClick === emptyMarker) {
            rememberedClick = ClickActions(onFirstAction, onSecondAction, switchState, 7)
            composer.e0(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.p(false)
        EmptyMessage.ActionRow(
            384,
            androidx.compose.foundation.layout.a_2.l(modifier, 16f, 0f, 2),
            onClick,
            composer,
            checked,
        )
    }
}
