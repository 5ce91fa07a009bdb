/*
 * Decides whether scheduled work may run, using one controller per kind of constraint: charging,
 * battery not low, storage not low, network connected, unmetered, not roaming and metered. A work
 * id is blocked as soon as any controller has a current reading that counts as constraining and
 * lists that id among its matches. Callers set the tracked ids with replaceWorkIds, check one id
 * with areConstraintsMet or many with reportMetConstraints, and stop tracking with reset. All four
 * of these methods hold the same lock, so none of them runs at the same time as another.
 */
package app.work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Logger;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

/**
 * A class which manages all the {@link ConstraintController}s.
 */
public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final ConstraintController<?>[] constraintControllers;
    @Nullable
    public final ConstraintsCallback callback;
    /**
     * The lock is re-entered when reportMetConstraints calls areConstraintsMet, which Java's
     * synchronized allows on the same thread.
     */
    public final Object lock;

    /**
     * Creates a new instance of {@link WorkConstraintsTracker}.
     *
     * @param callback An optional {@link ConstraintsCallback} which needs to be invoked
     *                 when work's constraints change.
     */
    public WorkConstraintsTracker(
            @NonNull Context context,
            @NonNull TaskExecutor taskExecutor,
            @Nullable ConstraintsCallback callback) {

        // Only the application context reaches the controllers, so they keep no reference to a
        // shorter-lived context the caller passed in.
        context = context.getApplicationContext();
        this.callback = callback;
        this.constraintControllers = new ConstraintController[]{
                new BatteryChargingController(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new NetworkMeteredController(context, taskExecutor)
        };
        this.lock = new Object();
    }

    /**
     * @return {@code true} If work represented by the {@code workSpecId} has all its constraints
     * met.
     */
    public final boolean areConstraintsMet(@NonNull String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.constraintControllers) {
                Object currentValue = controller.mCurrentValue;
                boolean constrained;
                // A controller with no reading yet (a null value) never blocks; an id listed only
                // by the charging controller, for example, is blocked only once that controller
                // has a value that counts as constraining.
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.mMatchingWorkSpecIds.contains(workSpecId)) {
                    constrained = true;
                } else {
                    constrained = false;
                }

                if (constrained) {
                    Logger.get().debug(
                            TAG,
                            String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    // Checking stops at the first controller that blocks, so only that one is
                    // logged.
                    return false;
                }
            }
            // This is also true when no controller tracks the id at all.
            return true;
        }
    }

    /**
     * Report constraints met for the ids listed in argument {@code workSpecIds}.
     */
    public final void reportMetConstraints(@NonNull ArrayList workSpecIds) {
        synchronized (this.lock) {
            // Only ids that pass are collected, in input order; ids that fail are dropped without
            // notice.
            ArrayList<String> arrayList = new ArrayList<>();

            for (String workSpecId : (ArrayList<String>) workSpecIds) {
                if (this.areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    arrayList.add(workSpecId);
                }
            }

            // When a callback exists it is always called, even with an empty list when no id
            // passed.
            if (this.callback != null) {
                this.callback.onConstraintsMet(arrayList);
            }
        }
    }

    /**
     * Replace the current set of work ids.  This is used to replace ids whose
     * constraints should be tracked.
     *
     * @param newWorkSpecIds A {@link Collection} of work ids
     */
    public final void replaceWorkIds(@NonNull Collection newWorkSpecIds) {
        synchronized (this.lock) {
            // Detaching every controller first and reattaching after the swap means the tracker is
            // connected again only once every controller holds the new ids.
            for (ConstraintController controller : this.constraintControllers) {
                if (controller.mCallback != null) {
                    controller.mCallback = null;
                    controller.updateCallback(null, controller.mCurrentValue);
                }
            }

            for (ConstraintController<?> controller : this.constraintControllers) {
                controller.replace(newWorkSpecIds);
            }

            for (ConstraintController controller : this.constraintControllers) {
                // updateCallback receives the controller's present reading, so the new callback
                // starts from the current state rather than waiting for the next change.
                if (controller.mCallback != this) {
                    controller.mCallback = this;
                    controller.updateCallback(this, controller.mCurrentValue);
                }
            }

        }
    }

    /**
     * Reset all constraint controllers
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.constraintControllers) {
                ArrayList matchingIds = controller.mMatchingWorkSpecIds;
                // Controllers with no ids are skipped, so only those with matches lose their
                // listener, and a second reset in a row changes nothing.
                if (!matchingIds.isEmpty()) {
                    matchingIds.clear();
                    controller.mTracker.removeListener(controller);
                }
            }

        }
    }
}
