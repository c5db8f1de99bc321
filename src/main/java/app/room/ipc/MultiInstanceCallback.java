/*
 * Binder interface with one remote call that passes a String array of tables. Replacing each '$'
 * with '.' makes DESCRIPTOR androidx.room.IMultiInstanceInvalidationCallback.
 */
package app.room.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceCallback extends IInterface {
    static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
