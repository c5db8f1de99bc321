/*
 * Matches work specs whose required network type is 4, and treats the network as constrained
 * unless it is both connected and not roaming.
 */
package work.constraints.controllers;

import constraints.NetworkState;
import trackers.ConstraintTracker;
import model.WorkSpec;

import logging.Logger;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.initTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        if (workSpec.constraints.requiredNetworkType != 4) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // A disconnected network is constrained whatever its roaming flag says, so matching work
        // is reported not met.
        if (!networkState.connected || !networkState.notRoaming) {
            return true;
        }
        return false;
    }
}
