/*
 * Matches work specs whose required network type is 5, and treats the network as constrained
 * unless it is connected and metered.
 */
package work.constraints.controllers;

import constraints.NetworkState;
import trackers.ConstraintTracker;
import model.WorkSpec;

import logging.Logger;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.initTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        if (workSpec.constraints.requiredNetworkType != 5) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // For example, a connected network that is not metered counts as constrained, so matching
        // work is reported not met.
        if (!networkState.connected || !networkState.metered) {
            return true;
        }
        return false;
    }
}
