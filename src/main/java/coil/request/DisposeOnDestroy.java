/*
 * Lifecycle observer that cancels the held job, passing null as the cause, when its lifecycle
 * owner is destroyed; the stored lifecycle field is kept but not read here.
 */
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import jobs.FetchPostDetailContinuation;

public final class DisposeOnDestroy implements DefaultLifecycleObserver {
    
    public final Lifecycle lifecycle;
    public final FetchPostDetailContinuation job;
    
    public DisposeOnDestroy(Lifecycle lifecycle, FetchPostDetailContinuation job) {
        super();
        this.lifecycle = lifecycle;
        this.job = job;
    }
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
        job.cancel(null);
    }
}
