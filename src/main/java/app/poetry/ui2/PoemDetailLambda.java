/*
 * Composable lambda that captures every argument of PoemComposables.PoemDetailContent and passes
 * them on unchanged when it is invoked with a composer. The fields reach PoemDetailContent in the
 * same order the constructor takes them, so a caller's arguments line up position for position.
 */
package app.poetry.ui2;

import app.player.TrackState;

import app.ui6.PoemComposables;

import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import core.Unit;

public final class PoemDetailLambda implements Function2 {
    public final AuthRepository authRepository;
    public final TrackState track;
    public final float fontSize;
    public final boolean flag1;
    public final boolean flag2;
    public final Callback callback1;
    public final Callback callback2;
    public final ContentBuilder content1;
    public final ContentBuilder content2;
    public final Callback callback3;
    public final Callback callback4;
    public final Callback callback5;
    public final Callback callback6;

    public PoemDetailLambda(AuthRepository authRepository, TrackState track, float fontSize, boolean flag1,
            boolean flag2, Callback callback1, Callback callback2, ContentBuilder content1,
            ContentBuilder content2, Callback callback3, Callback callback4, Callback callback5, Callback callback6, int i) {
        this.authRepository = authRepository;
        this.track = track;
        this.fontSize = fontSize;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.content1 = content1;
        this.content2 = content2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.callback5 = callback5;
        this.callback6 = callback6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the composer. obj2 must be a non-null Integer, because getClass throws
        // NullPointerException on null, but its value is not used otherwise.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are fixed at changedFlags(196609) whatever obj2 held, so the
        // caller's change information is not forwarded.
        int changedFlags = ComposerKt.changedFlags(196609);
        PoemComposables.PoemDetailContent(this.authRepository, this.track, this.fontSize, this.flag1, this.flag2, this.callback1, this.callback2, this.content1, this.content2, this.callback3, this.callback4, this.callback5, this.callback6, composer, changedFlags);
        return Unit.Unit;
    }
}
