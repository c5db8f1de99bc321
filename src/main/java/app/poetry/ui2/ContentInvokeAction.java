package app.poetry.ui2;

import app.poetry.model.WishScenerySnapshot;

import functions.ContentBuilder;
import functions.Callback;

import core.Unit;

/**
 * Passes the captured snapshot to the builder when invoked; kind does not change the result.
 */
public final class ContentInvokeAction implements Callback
{
    public final int kind;
    public final ContentBuilder builder;
    public final WishScenerySnapshot snapshot;

    public ContentInvokeAction(ContentBuilder builder, WishScenerySnapshot snapshot, int i) {
        this.kind = i;
        this.builder = builder;
        this.snapshot = snapshot;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.Unit;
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
