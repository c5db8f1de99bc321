/*
 * Composable lambda that draws a section header whose body is another composable, a PoetryLambda,
 * built from the query, the callbacks and the five shared states held here. What it draws depends
 * on the visible state. While visible is false, the header is drawn with the palette's
 * onBackground and background colours. While visible is true, this lambda draws nothing.
 */
package app.poetry.ui2;

import app.subtitle.TaggedHolder;

import app.ui3.PoetryLambda;

import app.poetry.ui3.PoetryUiUtils;

import graphics.Color2;

import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;

import runtime.Composer;
import runtime.MutableState;

import core.Unit;

public final class PoetryContentLambda implements Function2 {
    public final TaggedHolder holder;
    public final MutableState visible;
    public final String query;
    public final ContentBuilder owner;
    public final Callback callback;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;

    public PoetryContentLambda(TaggedHolder holder, MutableState visible, String query, ContentBuilder owner,
            Callback callback, MutableState stateA, MutableState stateB, MutableState stateC,
            MutableState stateD, MutableState stateE) {
        this.holder = holder;
        this.visible = visible;
        this.query = query;
        this.owner = owner;
        this.callback = callback;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags are 2 and the composer is skipping, the group is
        // skipped without redrawing. For example, flags 6 (binary 110) give 2 and can skip, while
        // flags 7 give 3 and cannot.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (!((Boolean) this.visible.getValue()).booleanValue()) {
            long onBackgroundColor = ChatColors.getOnBackgroundColor(composer);
            long backgroundColor = ChatColors.getBackgroundColor(composer);
            long color = Color2.DEFAULT_COLOR;
            // The inner lambda gets visible and the five states, so it works on the same state
            // objects that this lambda reads.
            PoetryUiUtils.SectionHeader("\u8bd7\u97f3", "\u4ef0\u8046\u8427\u8427\u541f", null, null, null, lambdas.ComposableLambdaHelper.createLambda(-1588055440, new PoetryLambda(this.query, this.owner, this.callback, this.visible, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE), composer), this.holder, onBackgroundColor, backgroundColor, 0L, color, composer, 196662, 6, 540);
        }
        return Unit.Unit;
    }
}
