/*
 * Lifecycle that is always RESUMED, used by ImageRequestBuilder.build when no LifecycleOwner turns
 * up in the context chain. Adding an observer replays create, start and resume at once and keeps
 * no reference, so observers never receive stop or destroy, and removal has nothing to undo.
 */
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    
    public static final GlobalLifecycle instance = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();
    
    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }
    
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver is accepted because its callbacks can be called directly;
        // any other observer kind throws IllegalArgumentException.
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
            GlobalLifecycleOwner lifecycleOwner = GlobalLifecycle.owner;
            defaultObserver.onCreate(lifecycleOwner);
            defaultObserver.onStart(lifecycleOwner);
            defaultObserver.onResume(lifecycleOwner);
            return;
        }
        throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver."));
    }
    
    @Override
    public void removeObserver(LifecycleObserver observer) {
    }
    
    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
