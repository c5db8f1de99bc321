/*
 * Two-argument composable lambda that holds the arguments for one of two composables, chosen by
 * kind. Kind 1 draws PoetryUi.IconTextButton with a form state and text, and kind 0 draws
 * PoemComposables.PoemListContent with a list and a content builder. The constructor used sets
 * kind, and the untyped first and second fields are cast back to the types that constructor
 * stored.
 */
package app.poetry.ui2;

import java.util.List;

import app.poetry.ui3.PoetryUi;

import app.ui6.PoemComposables;

import modifier.Modifier2;

import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;

import forms.FormState;

import runtime.Composer;
import runtime.ComposerKt;

import core.Unit;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Callback callback;
    public final int intArg1;
    public final int intArg2;
    public final Object first;
    public final Modifier2 modifier;
    public final Object second;

    public ContentLambda(FormState state, String text, Callback callback, Modifier2 modifier, int i, int i2) {
        this.kind = 1;
        this.first = state;
        this.second = text;
        this.callback = callback;
        this.modifier = modifier;
        this.intArg1 = i;
        this.intArg2 = i2;
    }

    public ContentLambda(List items, int i, int i2, ContentBuilder content, Callback callback, Modifier2 modifier, int i3) {
        this.kind = 0;
        this.first = items;
        this.intArg1 = i;
        this.intArg2 = i2;
        this.second = content;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 1:
                // obj must be the Composer and obj2 a non-null Integer; otherwise the cast or the
                // getClass call throws.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The button gets intArg1 with its lowest bit forced on, for example 4 becomes 5,
                // plus intArg2 as given; the list branch passes the constant 1 instead.
                int changedFlags = ComposerKt.changedFlags(this.intArg1 | 1);
                PoetryUi.IconTextButton((FormState) first, (String) second, callback, modifier, composer, changedFlags, intArg2);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PoemComposables.PoemListContent((List) first, intArg1, intArg2, (ContentBuilder) second, callback, modifier, composer2, ComposerKt.changedFlags(1));
                break;
        }
        return Unit.Unit;
    }
}
