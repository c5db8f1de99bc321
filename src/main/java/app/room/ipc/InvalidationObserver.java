/*
 * Abstract listener with one method, onTablesInvalidated, which receives a raw, untyped Set.
 */
package app.room.ipc;

import java.util.Set;

public abstract class InvalidationObserver {
    public abstract void onTablesInvalidated(Set tables);
}
