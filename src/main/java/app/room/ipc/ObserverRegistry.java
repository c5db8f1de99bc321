/*
 * Wraps one public LinkedHashMap, so its entries iterate in insertion order. The constructor
 * creates an empty map whatever kind value is passed.
 */
package app.room.ipc;

import java.util.LinkedHashMap;

public final class ObserverRegistry {
    public final LinkedHashMap observers;

    public ObserverRegistry(int kind) {
        switch (kind) {
            case 1:
                observers = new LinkedHashMap<>();
                return;
            default:
                observers = new LinkedHashMap<>();
                return;
        }
    }
}
