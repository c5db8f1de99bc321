/*
 * A no-argument Function0 that calls the stored Function2 with first and second, in that order,
 * and returns Unit. Both kinds run identical code, so kind does not alter what happens.
 */
package app.poetry2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairInvokeAction implements Function0 {
    public final int kind;

    public final Function2 action;
    public final String first;
    public final String second;

    public PairInvokeAction(Function2 action, String first, String second, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.second = second;
    }

    private Object invoke$0() {
        // Whatever action returns is dropped, and an exception from it propagates to the caller of
        // invoke.
        this.action.invoke(this.first, this.second);
        return Unit.INSTANCE;
    }

    private Object invoke$1() {
        this.action.invoke(this.first, this.second);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return invoke$0();
            default:
                return invoke$1();
        }
    }
}
