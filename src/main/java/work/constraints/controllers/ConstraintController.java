/*
 * Base for controllers that decide whether one kind of constraint is met for a set of work specs.
 * replaceTasks keeps the ids of matching specs and joins or leaves its ConstraintTracker.
 * notifyCallback then reports those ids as met or not met to a WorkConstraintsTracker, based on
 * the tracked value. Subclasses supply which specs match and which values count as constrained.
 */
package work.constraints.controllers;

import model.WorkSpec;

import constraints.ConstraintsCallback;
import constraints.WorkConstraintsTracker;
import trackers.ConstraintTracker;
import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController {
    public final ArrayList matchingIds = new ArrayList();
    public Object trackedValue;
    public ConstraintsHandle callback;
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker constraintTracker) {
        this.tracker = constraintTracker;
    }

    public abstract boolean isConstrained(Object obj);

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public final void replaceTasks(Iterable iterable) {
        // Because the list is rebuilt from scratch, ids from an earlier call are dropped if they
        // are absent from iterable.
        matchingIds.clear();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matchesWorkSpec(workSpec)) {
                matchingIds.add(workSpec.id);
            }
        }
        if (matchingIds.isEmpty()) {
            tracker.remove(this);
        } else {
            ConstraintTracker constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                if (constraintTracker.controllers.add(this)) {
                    // The first controller to join a tracker makes it compute its state, log it
                    // and notify listeners; later controllers just read the state it already
                    // holds.
                    if (constraintTracker.controllers.size() == 1) {
                        constraintTracker.state = constraintTracker.computeState();
                        Logger.get().log(ConstraintTracker.TAG, String.format("%s: initial state = %s", new Object[]{constraintTracker.getClass().getSimpleName(), constraintTracker.state}));
                        constraintTracker.notifyListeners();
                    }
                    // trackedValue is refreshed only when add reports the controller as newly
                    // added; otherwise the previous value stays.
                    this.trackedValue = constraintTracker.state;
                    notifyCallback(this.callback, trackedValue);
                }
            }
        }
        // This runs on every path; when matchingIds is empty or no callback is set, notifyCallback
        // returns at once.
        notifyCallback(this.callback, this.trackedValue);
    }

    public final void notifyCallback(ConstraintsHandle handle, Object obj) {
        if (matchingIds.isEmpty() || handle == null) {
            return;
        }
        boolean constrained = false;
        // A null value, as trackedValue is before the controller first joins a tracker, counts as
        // constrained, so every matching id is reported not met.
        if (obj == null || isConstrained(obj)) {
            constrained = true;
        }
        if (!constrained) {
            ArrayList workSpecIds = matchingIds;
            // handle must be a WorkConstraintsTracker at runtime, or this cast throws.
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) handle;
            synchronized (workConstraintsTracker.lock) {
                ArrayList arrayList = new ArrayList();
                Iterator it = workSpecIds.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Only ids for which areConstraintsMet is true go into the new list passed to
                    // onConstraintsMet.
                    if (workConstraintsTracker.areConstraintsMet(str)) {
                        Logger.get().log(WorkConstraintsTracker.TAG, "Constraints met for " + str);
                        arrayList.add(str);
                    }
                }
                ConstraintsCallback constraintsCallback = workConstraintsTracker.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onConstraintsMet(arrayList);
                }
            }
        } else {
            ArrayList workSpecIds = matchingIds;
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) handle;
            synchronized (workConstraintsTracker.lock) {
                ConstraintsCallback constraintsCallback = workConstraintsTracker.callback;
                if (constraintsCallback != null) {
                    // The not-met path hands over the controller's own matchingIds list, not a
                    // copy.
                    constraintsCallback.onConstraintsNotMet(workSpecIds);
                }
            }
        }
    }
}
