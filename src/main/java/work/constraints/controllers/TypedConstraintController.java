/*
 * One controller class covers five constraint kinds, selected by type. It picks matching work
 * specs from a spec's flags or its required network type, and it judges the tracked value, a
 * Boolean or a NetworkState, by the same type.
 */
package work.constraints.controllers;

import android.os.Build;

import constraints.NetworkState;
import trackers.ConstraintTracker;
import model.WorkSpec;

// type: 0 battery not low, 1 charging, 2 connected network, 3 unmetered network, otherwise storage not low.
public final class TypedConstraintController extends ConstraintController {
    public final int type;

    public TypedConstraintController(ConstraintTracker constraintTracker, int type) {
        super(constraintTracker);
        this.type = type;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        boolean matches = true;
        switch (type) {
            case 0:
                return workSpec.constraints.batteryNotLow;
            case 1:
                return workSpec.constraints.charging;
            case 2:
                if (workSpec.constraints.requiredNetworkType == 2) {
                    return true;
                }
                return false;
            case 3:
                int networkType = workSpec.constraints.requiredNetworkType;
                // Network type 3 always matches, while network type 6 matches only on API level 30
                // or above; type 6 on API level 29 returns false.
                if (networkType != 3) {
                    if (Build.VERSION.SDK_INT < 30 || networkType != 6) {
                        matches = false;
                    }
                    if (matches) {
                        return true;
                    }
                    return false;
                }
                return true;
            default:
                return workSpec.constraints.storageNotLow;
        }
    }

    @Override
    public final boolean isConstrained(Object obj) {
        switch (type) {
            case 0:
                // Boolean kinds count as constrained when the value is false; notifyCallback
                // handles null before calling here, so unboxing does not meet null from that path.
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                NetworkState networkState = (NetworkState) obj;
                // A connected network that is not validated still counts as constrained.
                if (!networkState.connected || !networkState.validated) {
                    return true;
                }
                return false;
            case 3:
                NetworkState meteredState = (NetworkState) obj;
                // Here a metered network is constrained even when connected, and only a connected
                // unmetered one passes.
                if (!meteredState.connected || meteredState.metered) {
                    return true;
                }
                return false;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }
}
