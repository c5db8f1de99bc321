/*
 * Composable lambda that shows a list of items under a title, with a callback and a content
 * builder, as either PoemComposables.PoemTagsSection or PoetryUtils.PoemSplashDialog.
 */
package app.poetry.ui2;

import java.util.List;

import app.poetry.ui3.PoetryUtils;

import app.ui6.PoemComposables;

import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import core.Unit;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final List items;
    public final ContentBuilder content;
    public final Callback callback;
    public final String title;

    /**
     * This constructor always gives kind 0, the tags section, whatever int is passed.
     */
    public SectionLambda(List items, String title, ContentBuilder content, Callback callback, int i) {
        this.kind = 0;
        this.items = items;
        this.title = title;
        this.content = content;
        this.callback = callback;
    }

    /**
     * Here kind comes from the last argument. Any value other than 0 selects the splash dialog;
     * for example, kind 1 and kind 2 both do.
     */
    public SectionLambda(List items, Callback callback, ContentBuilder content, String str, int i, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.content = content;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The splash dialog gets changedFlags(49) and the tags section gets
                // changedFlags(1). In every branch obj2 must be a non-null Integer, or getClass or
                // the cast throws.
                PoetryUtils.PoemSplashDialog(ComposerKt.changedFlags(49), this.title, this.items, this.callback, this.content, composer);
                break;
            }
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PoemComposables.PoemTagsSection(ComposerKt.changedFlags(1), this.title, this.items, this.callback, this.content, composer);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PoetryUtils.PoemSplashDialog(ComposerKt.changedFlags(49), this.title, this.items, this.callback, this.content, composer);
                break;
            }
        }
        return Unit.Unit;
    }
}
