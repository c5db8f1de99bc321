/*
 * No-argument action that passes the stored snapshot to the builder function and returns Unit. The
 * kind 1 branch and the default branch make the same call, so kind doesn't change the outcome.
 */
package app.poetry.ui2;

import app.poetry.model.WishScenerySnapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentInvokeAction implements Function0
{
    public final int kind;
    public final Function1 builder;
    public final WishScenerySnapshot snapshot;

    public ContentInvokeAction(Function1 builder, WishScenerySnapshot snapshot, int i) {
        this.kind = i;
        this.builder = builder;
        this.snapshot = snapshot;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1:
                this.builder.invoke(this.snapshot);
                return unit;
            default:
                this.builder.invoke(this.snapshot);
                return unit;
        }
    }
}
