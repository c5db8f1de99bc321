/*
 * Binder interface with no methods, only a DESCRIPTOR built by replacing each '$' with '.'.
 */
package app.room.ipc;

import android.os.IInterface;

public interface MultiInstanceService extends IInterface {
    static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
