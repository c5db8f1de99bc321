/*
 * Draws either styled text or a labeled button, chosen by which constructor ran. Kind 0 passes
 * text, flags, an i_2 style and size to TextComponents.StyledText. Kind 1 passes size, text and an
 * a_2 click callback to ButtonComponents.LabeledButton. The content field holds the style or the
 * callback, depending on kind.
 */
package app.ui3;

import components.ButtonComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.a_2;
import q2.i_2;
import r0.d_2;
import r0.o_2;
import typography.TextComponents;

public final class TextLambda2 implements Function2 {
    public final int flags;
    public final int kind;
    public final float size;
    public final String text;

    public final Object content;

    public TextLambda2(String text, int flags, i_2 style, float size, int ignored) {
        this.kind = 0;
        this.text = text;
        this.flags = flags;
        this.content = style;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Object content = this.content;
        o_2 composer = (o_2) composerArg;
        switch (kind) {
            case 0:
                ((Number) changed).intValue();
                i_2 style = (i_2) content;
                float textSize = this.size;
                // Kind 0 always passes d_2.X(1), while kind 1 ORs the stored flags with 1 first;
                // for example, flags 6 gives X(7) and flags 1 stays X(1).
                int textFlags = d_2.X(1);
                TextComponents.StyledText(this.text, this.flags, style, textSize, composer, textFlags);
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                a_2 onClick = (a_2) content;
                float buttonSize = this.size;
                int buttonFlags = d_2.X(this.flags | 1);
                ButtonComponents.LabeledButton(buttonSize, this.text, onClick, composer, buttonFlags);
                return Unit.INSTANCE;
        }
    }

    public TextLambda2(float size, String text, a_2 onClick, int flags) {
        this.kind = 1;
        this.size = size;
        this.text = text;
        this.content = onClick;
        this.flags = flags;
    }
}
