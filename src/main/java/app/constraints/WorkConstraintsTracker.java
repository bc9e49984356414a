/*
 * Decides, under one lock, which work spec ids are held back by any of seven controllers built
 * from the application context and task executor. replaceWorkSpecs detaches every controller,
 * hands each the new work specs through d, then reattaches this tracker to each. b sends the ids
 * no controller holds back to the listener. reset empties every controller's id list. All four
 * methods synchronize on lock, so they never interleave.
 */
package app.constraints;

import android.content.Context;

import app.constraints.c_2;
import b3.e_2;
import b3.f_2;
import b3.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

import v2.h_2;

public final class WorkConstraintsTracker implements b3.c_2.a_2 {
    public static final String TAG = h_2.e("WorkConstraintsTracker");
    public final c_2 listener;
    public final b3.c_2<?>[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, Executor taskExecutor, c_2 listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        this.controllers = new b3.c_2[] {
                new b3.a_2(appContext, taskExecutor),
                new b3.b_2(appContext, taskExecutor),
                new b3.h_2(appContext, taskExecutor),
                new b3.d(appContext, taskExecutor),
                new g_2(appContext, taskExecutor),
                new f_2(appContext, taskExecutor),
                new e_2(appContext, taskExecutor)
        };
        this.lock = new Object();
    }

    /**
     * Keeps each id for which isConstrained returns true, meaning no controller holds it back. It
     * then passes the list, possibly empty, to the listener when one is set.
     */
    public final void b(ArrayList workSpecIds) {
        synchronized (this.lock) {
            ArrayList<String> inactiveWork = new ArrayList<>();
            for (String workSpecId : (ArrayList<String>) workSpecIds) {
                if (isConstrained(workSpecId)) {
                    h_2.c().a(TAG, String.format("Constraints met for %s", workSpecId));
                    inactiveWork.add(workSpecId);
                }
            }
            c_2 listener = this.listener;
            if (listener != null) {
                listener.f(inactiveWork);
            }
        }
    }

    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (this.lock) {
            // Three full passes, not one per controller: every controller is detached before any
            // gets the new specs, and all get the specs before any is reattached with its current
            // value b.
            for (b3.c_2 controller : controllers) {
                if (controller.d_3 != null) {
                    controller.d_3 = null;
                    controller.e(null, controller.b);
                }
            }
            for (b3.c_2<?> controller : controllers) {
                controller.d(workSpecs);
            }
            for (b3.c_2 controller : controllers) {
                if (controller.d_3 != this) {
                    controller.d_3 = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (b3.c_2 controller : controllers) {
                ArrayList matchingWorkSpecIds = controller.a;
                // Only a non-empty list is cleared and its controller passed to c.b; controllers
                // that already track no ids are left untouched.
                if (!matchingWorkSpecIds.isEmpty()) {
                    matchingWorkSpecIds.clear();
                    controller.c.b(controller);
                }
            }
        }
    }

    // Returns false as soon as one controller constrains the given work, true otherwise.
    public final boolean isConstrained(String workSpecId) {
        synchronized (this.lock) {
            for (b3.c_2 controller : controllers) {
                Object currentValue = controller.b;
                // A controller holds work back only if all three hold: it has a current value b, c
                // returns true for that value, and its list a contains the id. A controller whose
                // b is null never blocks anything.
                if (currentValue != null && controller.c(currentValue) && controller.a.contains(workSpecId)) {
                    h_2.c().a(TAG, String.format("Work %s constrained by %s",
                            workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }
}
