/*
 * Renders one of two settings views, picked by which constructor built the object. The kind-0
 * constructor stores state holders and a ProfileViewModel. It draws a section header whose title
 * is the name in the UiState5 of the screen state, and whose content is a MenuAndBarContent built
 * from those holders. The kind-1 constructor stores a Profile, two labels and four click
 * callbacks. It draws four settings items with dividers between them: personal info, content
 * preferences, font and layout, and Pro. The fields are shared Object slots whose meaning depends
 * on kind, so each branch casts them back to what its constructor stored.
 */
package app.ui3;

import app.poetry.ui3.PoetryUiUtils;
import app.tasks.j0;
import d5.d_2;
import app.subtitle.t_2;
import k1.v_2;
import k1.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.poetry.ui3.h_2;
import app.poetry.ui3.k_2;
import app.poetry.model.Profile;
import q1.e_2;
import q1.f_2;
import q1.g0_2;
import r0.o_2;
import r0.t0_2;
import app.ui.theme.ColorTokens;

public final class SettingsScreen implements Function2 {
    /**
     * Always 0 or 1, set by the constructor; invoke handles every value other than 0 the same way
     * as 1.
     */
    public final int kind;
    /**
     * Holds the font label String in kind 1 and a t0_2 state holder in kind 0.
     */
    public final Object fontLabel;
    /**
     * Holds the font row's click callback in kind 1 and a t0_2 state holder in kind 0.
     */
    public final Object fontSetter;
    /**
     * Holds the profile row's click callback in kind 1 and the callback passed to SectionHeader in
     * kind 0.
     */
    public final me.a_2 onClick;
    /**
     * Holds the content preferences callback in kind 1 and, in kind 0, the state whose UiState5
     * gives the header title.
     */
    public final Object profileSource;
    /**
     * Despite its name, holds the Pro row's click callback in kind 1 and the ProfileViewModel in
     * kind 0.
     */
    public final Object styleLabel;
    /**
     * Holds the Profile in kind 1, which may be null, and the t_2 holder passed to SectionHeader
     * in kind 0.
     */
    public final Object target;
    /**
     * Holds the Pro row's subtitle String in kind 1 and a t0_2 state holder in kind 0.
     */
    public final Object versionLabel;

    /**
     * The arguments do not go to fields of matching names: onPreferencesClick goes to
     * profileSource, onFontClick to fontSetter and onProClick to styleLabel.
     */
    public SettingsScreen(Profile profile, me.a_2 onProfileClick, me.a_2 onPreferencesClick, String fontLabel, me.a_2 onFontClick, String versionLabel, me.a_2 onProClick) {
        this.kind = 1;
        this.target = profile;
        this.onClick = onProfileClick;
        this.profileSource = onPreferencesClick;
        this.fontLabel = fontLabel;
        this.fontSetter = onFontClick;
        this.versionLabel = versionLabel;
        this.styleLabel = onProClick;
    }

    /**
     * In kind 0, invoke reads screenState through getValue and hands the rest of these holders on
     * to MenuAndBarContent.
     */
    public SettingsScreen(me.a_2 onBack, t_2 holder, t0_2 screenState, t0_2 fontState, ProfileViewModel viewModel, t0_2 fontSetterState, t0_2 versionState) {
        this.kind = 0;
        this.onClick = onBack;
        this.target = holder;
        this.profileSource = screenState;
        this.fontLabel = fontState;
        this.styleLabel = viewModel;
        this.fontSetter = fontSetterState;
        this.versionLabel = versionState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object styleLabel = this.styleLabel;
        Object versionLabel = this.versionLabel;
        Object fontSetter = this.fontSetter;
        Object fontLabel = this.fontLabel;
        Object profileSource = this.profileSource;
        me.a_2 onClick = this.onClick;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                o_2 composer = (o_2) composerArg;
                // As in the other branch, only O() runs when the low two bits of changed equal 2
                // and composer.B() is true.
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The title is read from the state's current value on every call that is not
                    // skipped. The same screen state is also handed to MenuAndBarContent, which
                    // z0.f_2.c wraps with its own key.
                    PoetryUiUtils.SectionHeader(((UiState5) ((t0_2) profileSource).getValue()).name, null, null, onClick, null, z0.f_2.c(-1942999443, new MenuAndBarContent((t0_2) fontLabel, (ProfileViewModel) styleLabel, (t0_2) profileSource, (t0_2) fontSetter, (t0_2) versionLabel), composer), (t_2) target, 0L, 0L, 0L, 0L, composer, 196608, 0, 1942);
                }
                return unit;
            default:
                o_2 itemsComposer = (o_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && itemsComposer.B()) {
                    itemsComposer.O();
                } else {
                    // Build the outlined person icon once and cache it.
                    f_2 icon = a.a_2.k;
                    // a.a_2.k is static, so this person icon is built only on the first call where
                    // it is null, and later calls reuse it.
                    if (icon == null) {
                        e_2 builder = new e_2("Outlined.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = g0_2.a;
                        y0_2 fill = new y0_2(v_2.b);
                        d_2 path = j0.b(12.0f, 6.0f);
                        path.n(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        path.w(-0.9f, 2.0f, -2.0f, 2.0f);
                        path.w(-2.0f, -0.9f, -2.0f, -2.0f);
                        path.w(0.9f, -2.0f, 2.0f, -2.0f);
                        path.u(10.0f);
                        path.n(2.7f, 0.0f, 5.8f, 1.29f, 6.0f, 2.0f);
                        path.r(6.0f, 18.0f);
                        path.n(0.23f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f);
                        path.u(-12.0f);
                        path.m(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f);
                        path.w(1.79f, 4.0f, 4.0f, 4.0f);
                        path.w(4.0f, -1.79f, 4.0f, -4.0f);
                        path.w(-1.79f, -4.0f, -4.0f, -4.0f);
                        path.l();
                        path.t(12.0f, 14.0f);
                        path.n(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        path.A(2.0f);
                        path.q(16.0f);
                        path.A(-2.0f);
                        path.n(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        path.l();
                        e_2.a(builder, path.g, fill);
                        icon = builder.b();
                        a.a_2.k = icon;
                    }
                    long titleColor = SettingsScreensKt.SectionTitleColor;
                    Profile profile = (Profile) target;
                    // A null profile or a null username gives the subtitle 未登录 (not logged in),
                    // and a username such as "poet" gives "@poet".
                    String username = profile != null ? profile.username : null;
                    SettingsScreensKt.SettingsItem(432, titleColor, "个人信息", username != null ? "@".concat(username) : "未登录", onClick, icon, itemsComposer);
                    SettingsScreensKt.SettingsDivider(0, itemsComposer);
                    long accentColor = ColorTokens.accent;
                    // The preference row takes its icon from yb.a_2.u() and its callback from the
                    // profileSource slot, cast back to me.a_2.
                    SettingsScreensKt.SettingsItem(3504, accentColor, "内容偏好", "心情·风格", (me.a_2) profileSource, yb.a_2.u(), itemsComposer);
                    SettingsScreensKt.SettingsDivider(0, itemsComposer);
                    // Build the outlined text format icon once and cache it.
                    f_2 textFormatIcon = k_2.g;
                    // k_2.g caches the text format icon statically, in the same way as the person
                    // icon above.
                    if (textFormatIcon == null) {
                        e_2 builder = new e_2("Outlined.TextFormat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = g0_2.a;
                        y0_2 fill = new y0_2(v_2.b);
                        d_2 path = new d_2(2);
                        path.t(5.0f, 17.0f);
                        path.A(2.0f);
                        path.q(14.0f);
                        path.A(-2.0f);
                        path.r(5.0f, 17.0f);
                        path.l();
                        path.t(9.5f, 12.8f);
                        path.q(5.0f);
                        path.s(0.9f, 2.2f);
                        path.q(2.1f);
                        path.r(12.75f, 4.0f);
                        path.q(-1.5f);
                        path.r(6.5f, 15.0f);
                        path.q(2.1f);
                        path.s(0.9f, -2.2f);
                        path.l();
                        path.t(12.0f, 5.98f);
                        path.r(13.87f, 11.0f);
                        path.q(-3.74f);
                        path.r(12.0f, 5.98f);
                        path.l();
                        e_2.a(builder, path.g, fill);
                        textFormatIcon = builder.b();
                        k_2.g = textFormatIcon;
                    }
                    // The font row uses SectionDividerColor, not the SectionTitleColor of the
                    // first row; its subtitle is the fontLabel string and its callback the
                    // fontSetter slot.
                    SettingsScreensKt.SettingsItem(432, SettingsScreensKt.SectionDividerColor, "字体与版式", (String) fontLabel, (me.a_2) fontSetter, textFormatIcon, itemsComposer);
                    SettingsScreensKt.SettingsDivider(0, itemsComposer);
                    // The Pro row reuses accentColor and takes versionLabel as its subtitle, the
                    // styleLabel slot as its callback and h_2.I() as its icon.
                    SettingsScreensKt.SettingsItem(432, accentColor, "微诗 Pro", (String) versionLabel, (me.a_2) styleLabel, h_2.I(), itemsComposer);
                }
                return unit;
        }
    }
}
