/*
 * Holds two palette constants and showLabel, a hand-expanded composable. showLabel resolves a font
 * family from a payload string, builds a typography from that family and a size, and renders a
 * ComposableWrapper under two provided text-style values. The font family and the typography are
 * cached in composer slots and recomputed only when their inputs change. A ConditionalComposable
 * is registered so the composer can call showLabel again with the same arguments.
 */
package app.ui.theme;

import k1.q0_2;

import n0.d1_2;
import n0.f1_2;
import n0.ia_2;

import q2.i_2;

import r0.g1_2;
import r0.h1_2;
import r0.l_2;
import r0.o0_2;
import r0.o_2;

public abstract class ThemeDefaults {
    /**
     * Built by f1_2.e from ColorTokens plus one raw int; ComposableWrapper uses it when enabled is
     * false.
     */
    public static final d1_2 darkPalette = f1_2.e(
            ColorTokens.colorI, ColorTokens.colorE, ColorTokens.colorJ, ColorTokens.colorE,
            ColorTokens.colorG, ColorTokens.colorA, ColorTokens.colorH, ColorTokens.colorA,
            ColorTokens.colorN, ColorTokens.colorE, ColorTokens.colorE, ColorTokens.colorA,
            ColorTokens.colorW, ColorTokens.colorA, ColorTokens.colorX, ColorTokens.colorB,
            ColorTokens.colorU, ColorTokens.colorV, ColorTokens.colorC, -470280176);
    /**
     * Built directly with the d1_2 constructor from tokens, q0.b_2 constants and q0_2.e colors;
     * ComposableWrapper uses it when enabled is true.
     */
    public static final d1_2 lightPalette = new d1_2(
            ColorTokens.colorI, q0_2.e(4294307813L), ColorTokens.colorJ, q0_2.e(4294307813L),
            q0.b_2.d, ColorTokens.colorH, q0_2.e(4279570702L), ColorTokens.colorG,
            q0_2.e(4279570702L), ColorTokens.colorN, q0_2.e(4294307813L), q0.b_2.p, q0.b_2.h,
            q0_2.e(4279570702L), q0_2.e(4294307813L), q0_2.e(4280557595L),
            q0_2.e(4294307813L), q0_2.e(4280162838L), q0_2.e(4292267454L),
            ColorTokens.colorI, q0.b_2.e, q0.b_2.c, q0.b_2.a, q0.b_2.f, q0.b_2.b,
            q0.b_2.g, q0_2.e(4284240968L), q0_2.e(4282004267L), ColorTokens.colorD, q0.b_2.i, q0.b_2.o, q0.b_2.j, q0.b_2.k,
            q0.b_2.l, q0.b_2.m, q0.b_2.n);

    public static final void showLabel(boolean flag, String payload, float size, z0.a_2 action, o_2 composer, int $changed) {
        composer.W(239739549);
        // Each input sets one bit of a pair: flag sets 4 or 2, payload 32 or 16, size 256 or 128,
        // depending on whether composer.g, f or c returns true. The result is ORed with $changed.
        // For example, with all three false and $changed 0, $dirty is 2|16|128 = 146.
        int $dirty = (composer.g(flag) ? 4 : 2) | $changed | (composer.f(payload) ? 32 : 16) | (composer.c(size) ? 256 : 128);
        // The mask 1171 covers bit 0 plus bits 1, 4, 7 and 10. With $changed 1024 and g, f and c
        // all false, $dirty is 1170 and the skip path runs if composer.B() is true. If g returned
        // true, $dirty is 1172, 1172 & 1171 = 1168, and the body runs.
        if (($dirty & 1171) == 1170 && composer.B()) {
            composer.O();
        } else {
            composer.Q();
            if (($changed & 1) != 0 && !composer.z()) {
                composer.O();
            }
            composer.q();
            composer.U(17548226);
            // True when the payload bits equal 32, the value written when composer.f(payload)
            // returned true.
            boolean payloadChanged = ($dirty & 112) == 32;
            Object resolved$iv = composer.K();
            o0_2 empty = l_2.a;
            // The slot read by K is rebuilt and written back with e0 only when payload changed or
            // the slot still holds l_2.a. Otherwise the cached font family is reused.
            if (payloadChanged || resolved$iv == empty) {
                resolved$iv = AppTypography.resolveFontFamily(payload);
                composer.e0(resolved$iv);
            }
            i_2 fontFamily = (i_2) resolved$iv;
            composer.p(false);
            composer.U(17550740);
            // The typography depends on both the font family and the size. It is therefore rebuilt
            // when either the payload bits or the size bits show a change; under the 896 mask, 256
            // means composer.c(size) returned true.
            boolean inputsChanged = payloadChanged || ($dirty & 896) == 256;
            Object typographyValue = composer.K();
            if (inputsChanged || typographyValue == empty) {
                typographyValue = AppTypography.createTypography(fontFamily, size);
                composer.e0(typographyValue);
            }
            ia_2 typography = (ia_2) typographyValue;
            composer.p(false);
            // Passes two g1_2 values, titleTextStyles.a(fontFamily) and bodyTextStyles.a(size), to
            // r0.d_2.b. Also passed is a ComposableWrapper built from flag, the cached typography
            // and action, wrapped by z0.f_2.c with key 350909917.
            r0.d_2.b(new g1_2[]{AppTypography.titleTextStyles.a(fontFamily), AppTypography.bodyTextStyles.a(size)}, z0.f_2.c(350909917, new ComposableWrapper(flag, typography, action), composer), composer, 56);
        }
        // If composer.t() returns a scope, its d field receives a ConditionalComposable carrying
        // the same four arguments and $changed. When t() returns null, nothing is registered.
        h1_2 scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ConditionalComposable(flag, payload, size, action, $changed);
        }
    }
}
