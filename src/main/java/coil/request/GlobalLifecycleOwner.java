/*
 * Owner whose lifecycle is always the GlobalLifecycle singleton, passed by GlobalLifecycle to
 * observer callbacks.
 */
package coil.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    
    public GlobalLifecycleOwner() {
        super();
    }
    
    @Override
    public Lifecycle getLifecycle() {
        return GlobalLifecycle.instance;
    }
}
