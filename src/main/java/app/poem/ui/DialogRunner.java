/*
 * Holds the arguments of one of two row-drawing calls and replays that call with a composer. Type
 * 0 passes a list, an int, a content builder and a modifier to n1_2.v. Type 1 draws a poem info
 * row from a label and a value. The two int fields swap roles between the branches.
 */
package app.poem.ui;

import java.util.List;

public final class DialogRunner implements functions.Function2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final layout.Modifier2 modifier;
    /**
     * In type 0, param is passed as an argument and extra feeds the flags; in type 1 it is the
     * reverse, with param feeding the flags and extra passed last.
     */
    public final int param;
    public final int extra;

    public DialogRunner(String label, String value, layout.Modifier2 modifier, int param, int extra) {
        this.type = 1;
        this.first = label;
        this.second = value;
        this.modifier = modifier;
        this.param = param;
        this.extra = extra;
    }

    public DialogRunner(List items, int param, functions.ContentBuilder contentBuilder, layout.Modifier2 modifier, int extra) {
        this.type = 0;
        this.first = items;
        this.param = param;
        this.second = contentBuilder;
        this.modifier = modifier;
        this.extra = extra;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    List list = (List) this.first;
                    functions.ContentBuilder contentBuilder = (functions.ContentBuilder) this.second;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The low bit is forced on before conversion, so an extra of 4 becomes 5 and
                    // an extra of 5 stays 5.
                    int flags = runtime.ComposerKt.updateChangedFlags(this.extra | 1);
                    com.google.crypto.tink.shaded.protobuf.n1_2.v(list, this.param, contentBuilder, this.modifier, composer, flags);
                    break;
                }

            default:
                {
                    String label = (String) this.first;
                    String value = (String) this.second;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // For example, a type 1 instance built with param 6 and extra 2 gets flags
                    // from 7 (6 | 1) and passes 2 as the final argument.
                    int flags = runtime.ComposerKt.updateChangedFlags(this.param | 1);
                    app.poetry.ui3.PoetryUtils.PoemInfoRow(label, value, this.modifier, composer, flags, this.extra);
                    break;
                }
        }
        return base.Unit.INSTANCE;
    }
}
