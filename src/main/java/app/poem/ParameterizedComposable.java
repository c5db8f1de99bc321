/*
 * Holds the arguments of one of three composable calls and replays them when invoked with a
 * Composer. Kind 0 casts target to Poet, kind 1 to String for ComingSoonScreen, and any other kind
 * to HomeFeaturedPoet; each call also gets label, content and changedFlags.
 */
package app.poem;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.poetry.model.HomeFeaturedPoet;
import app.poetry.model.Poet;

import app.ui6.PoemComposables;

public final class ParameterizedComposable implements Function2 {
    public final Object target;
    public final Function0 content;
    public final String label;
    public final int changedFlags;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // changedFlags | 1 sets bit 0 before r0.d_2.X; for example, 6 becomes 7 and 7
                // stays 7.
                android.support.v4.media.session.b_2.m((Poet) this.target, this.label, this.content, composer, r0.d_2.X(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                PoemComposables.ComingSoonScreen(this.label, (String) this.target, this.content, composer, r0.d_2.X(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                l0.c_2.l((HomeFeaturedPoet) this.target, this.label, this.content, composer, r0.d_2.X(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public ParameterizedComposable(Object target, String label, Function0 content, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.label = label;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Works like the five-argument form with kind 1, typing target as the String that case 1 casts
     * to.
     */
    public ParameterizedComposable(String label, String target, Function0 content, int changedFlags) {
        this.kind = 1;
        this.label = label;
        this.target = target;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
