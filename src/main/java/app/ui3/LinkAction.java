/*
 * Turns a one-argument handler into a no-argument callback that passes it a preset string. The
 * constructor stores a variant number and the handler. Each invoke call picks the argument for
 * that variant, calls the handler with it once, and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkAction implements Function0<Unit> {
    /**
     * Chooses the argument that invoke passes. Any value without its own case goes to the default
     * branch and passes null.
     */
    public final int variant;
    /**
     * Called exactly once per invoke, and its own return value is ignored.
     */
    public final Function1<String, Unit> action;

    public LinkAction(int i, Function1<String, Unit> contentBuilder) {
        this.variant = i;
        this.action = contentBuilder;
    }

    @Override // Function0
    public final Unit invoke() {
        // Each variant passes a fixed argument to the wrapped handler
        switch (this.variant) {
            case 0:
                this.action.invoke("https://www.app.example");
                return Unit.INSTANCE;
            case 1:
                this.action.invoke("https://www.app.example/features/creation");
                return Unit.INSTANCE;
            case 2:
                this.action.invoke("https://www.app.example/changelog");
                return Unit.INSTANCE;
            case 3:
                this.action.invoke("https://www.app.example");
                return Unit.INSTANCE;
            case 4:
                // A mailto address whose subject is percent-encoded, so the handler receives it
                // already escaped.
                this.action.invoke("mailto:feedback@app.example?subject=%E5%BE%AE%E8%AF%97%20App%20%E5%8F%8D%E9%A6%88");
                return Unit.INSTANCE;
            case 5:
                this.action.invoke("https://www.app.example/privacy");
                return Unit.INSTANCE;
            case 6:
                this.action.invoke("https://www.app.example/terms");
                return Unit.INSTANCE;
            case 7:
                this.action.invoke("");
                return Unit.INSTANCE;
            // Variants 8 and 9 (a dynasty's key, a parser's result) stand in LinkAction.rest.java.
            case 10:
                // Variant 10 and any unmatched variant, such as 8 or -1, hand the handler null, so
                // the handler must accept a null argument.
                this.action.invoke(null);
                return Unit.INSTANCE;
            default:
                this.action.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
