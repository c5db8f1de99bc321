/*
 * Wraps one clickable action button as a two-argument callable that draws it with the composer
 * passed in. Which of the two constructors builds the instance decides which button is drawn. The
 * icon-first constructor leads to PoetScreens.IconActionButton and the label-first one to
 * TagViews.TagButton. Both receive the same label, icon and onClick.
 */
package app.author;

import app.poetry.ui.PoetScreens;
import app.poetry2.TagViews;
import me.Function0;
import me.Function2;
import q1.f_2;
import r0.o_2;
import xd.Unit;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final String label;
    public final f_2 icon;
    public final Function0 onClick;

    /**
     * Label-first order sets kind to 1, so invoke takes the default branch and draws
     * TagViews.TagButton.
     */
    public ActionLambda(String label, f_2 icon, Function0 onClick, int flags) {
        this.kind = 1;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        o_2 composer = (o_2) composerObject;
        // Only kind 0 is handled apart; any other value falls to the TagButton branch.
        switch (kind) {
            case 0:
                PoetScreens.IconActionButton(r0.d_2.X(49), label, onClick, icon, composer);
                break;
            default:
                TagViews.TagButton(r0.d_2.X(1), label, onClick, icon, composer);
                break;
        }
        return Unit.a;
    }

    /**
     * Icon-first order sets kind to 0, which selects PoetScreens.IconActionButton.
     */
    public ActionLambda(f_2 icon, String label, Function0 onClick, int flags) {
        this.kind = 0;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
    }
}
