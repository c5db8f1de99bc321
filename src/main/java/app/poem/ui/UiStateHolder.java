/*
 * Keeps a mutable flow that starts as the empty set and exposes the same flow through a read-only
 * wrapper.
 */
package app.poem.ui;

public final class UiStateHolder {
    private static final UiStateHolderEmpty Companion = new UiStateHolderEmpty();
    public final streams.MutableValueFlow state = streams.ValueFlows.create(collections.EmptySet.INSTANCE);
    public final streams.ReadOnlyValueFlow flow = new streams.ReadOnlyValueFlow(state);
}
