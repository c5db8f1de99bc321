/*
 * Renders one of three pieces of UI, chosen by kind, and all three share one onAction callback.
 * Kind 0 draws two link rows, each followed by a divider, and then an open-source section. Kind 1
 * draws a card for browsing by dynasty, whose calendar icon is built once into a static slot. Any
 * other kind lists DynastyData.dynasties in paired rows through a ListItemRenderer. Click handlers
 * are Selection objects that wrap onAction; each is stored with composer.e0 and rebuilt only when
 * composer.f(onAction) returns true or composer.K() gives back the l_2.a marker.
 */
package app.ui3;

import d5.d_2;
import k1.v_2;
import k1.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.k_2;
import nj.h_2;
import app.poetry2.DynastyData;
import app.poetry2.ListItemRenderer;
import app.poetry2.SearchComponents;
import q1.e_2;
import q1.f_2;
import q1.g0_2;
import r0.l_2;
import r0.o0_2;
import r0.o_2;
import app.ui.theme.ColorTokens;

public final class OptionsLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 for the link rows, 1 for the dynasty card, and any other value
     * for the dynasty list.
     */
    public final int kind;
    /**
     * Every Selection and ListItemRenderer built here gets this callback, each with its own
     * integer code: 5, 6 and 8 for Selection, and 0 for the renderer.
     */
    public final k_2 onAction;

    public OptionsLambda(int kind, k_2 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // When K() returns this marker, the block builds a new action and stores it, even if
        // f(onAction) is false.
        o0_2 emptyMarker = l_2.a;
        Unit unit = Unit.INSTANCE;
        k_2 onAction = this.onAction;
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) composerArg;
                // Only O() runs when the low two bits of changed equal 2 and composer.B() is true;
                // for example, changed = 6 gives 6 & 3 = 2, and changed = 5 gives 1, so the rows
                // are drawn.
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    f_2 privacyIcon = aj.l_2.K();
                    // Each action block keeps the same order: U with its own key, then
                    // f(onAction), then K(), then an e0 of a new Selection when needed, and last
                    // p(false).
                    composer.U(-766167913);
                    boolean privacyChanged = composer.f(onAction);
                    Object privacyAction = composer.K();
                    if (privacyChanged || privacyAction == emptyMarker) {
                        // Code 5 here and code 6 in the next block give the two rows separate
                        // actions even though both wrap the same onAction.
                        privacyAction = new Selection(5, onAction);
                        composer.e0(privacyAction);
                    }
                    composer.p(false);
                    // The labels of the first row describe the privacy policy and how data is
                    // used; the labels of the second row describe the user agreement.
                    AboutScreenKt.ExternalLinkRow(432, "隐私政策", "了解数据使用和保护方式", (me.a_2) privacyAction, privacyIcon, composer);
                    AboutScreenKt.InsetDivider(0, composer);
                    f_2 agreementIcon = a.a_2.t();
                    composer.U(-766157771);
                    boolean agreementChanged = composer.f(onAction);
                    Object agreementAction = composer.K();
                    if (agreementChanged || agreementAction == emptyMarker) {
                        agreementAction = new Selection(6, onAction);
                        composer.e0(agreementAction);
                    }
                    composer.p(false);
                    AboutScreenKt.ExternalLinkRow(432, "用户协议", "使用微诗前请阅读", (me.a_2) agreementAction, agreementIcon, composer);
                    AboutScreenKt.InsetDivider(0, composer);
                    AboutScreenKt.OpenSourceSection(0, composer);
                }
                return unit;
            case 1:
                o_2 cardComposer = (o_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && cardComposer.B()) {
                    cardComposer.O();
                } else {
                    // Build the outlined calendar icon once and cache it.
                    f_2 calendarIcon = h_2.h;
                    // h_2.h is static and so shared by every instance, which means the path below
                    // is built only while it is still null, and later calls reuse the stored icon.
                    if (calendarIcon == null) {
                        e_2 builder = new e_2("Outlined.CalendarToday", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = g0_2.a;
                        y0_2 fill = new y0_2(v_2.b);
                        d_2 path = new d_2(2);
                        path.t(20.0f, 3.0f);
                        path.q(-1.0f);
                        path.r(19.0f, 1.0f);
                        path.q(-2.0f);
                        path.A(2.0f);
                        path.r(7.0f, 3.0f);
                        path.r(7.0f, 1.0f);
                        path.r(5.0f, 1.0f);
                        path.A(2.0f);
                        path.r(4.0f, 3.0f);
                        path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.A(16.0f);
                        path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.q(16.0f);
                        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.r(22.0f, 5.0f);
                        path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.l();
                        path.t(20.0f, 21.0f);
                        path.r(4.0f, 21.0f);
                        path.r(4.0f, 10.0f);
                        path.q(16.0f);
                        path.A(11.0f);
                        path.l();
                        path.t(20.0f, 8.0f);
                        path.r(4.0f, 8.0f);
                        path.r(4.0f, 5.0f);
                        path.q(16.0f);
                        path.A(3.0f);
                        path.l();
                        // The icon is produced only after every path command above has been added
                        // to path.
                        e_2.a(builder, path.g, fill);
                        calendarIcon = builder.b();
                        h_2.h = calendarIcon;
                    }
                    long highlight = ColorTokens.highlight;
                    cardComposer.U(-78490012);
                    boolean dynastyChanged = cardComposer.f(onAction);
                    Object dynastyAction = cardComposer.K();
                    if (dynastyChanged || dynastyAction == emptyMarker) {
                        // Code 8 marks the card's tap action, unlike the 5 and 6 of the link rows.
                        dynastyAction = new Selection(8, onAction);
                        cardComposer.e0(dynastyAction);
                    }
                    cardComposer.p(false);
                    // The card takes the highlight color, a title about browsing by dynasty, a
                    // subtitle about reading poems in their own era, the cached action and the
                    // calendar icon.
                    SearchComponents.showPoetCard(3504, highlight, "按朝代浏览", "从先秦到清末，把诗放回它的时代里读。", (me.a_2) dynastyAction, calendarIcon, cardComposer);
                }
                return unit;
            default:
                o_2 listComposer = (o_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && listComposer.B()) {
                    listComposer.O();
                } else {
                    // The row content is a ListItemRenderer of kind 0 that carries onAction,
                    // wrapped by z0.f_2.c with its own integer key.
                    SearchComponents.showPairedRows(DynastyData.dynasties, null, z0.f_2.c(-1184167025, new ListItemRenderer(0, onAction), listComposer), listComposer, 384);
                }
                return unit;
        }
    }
}
