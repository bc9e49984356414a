package b3;

import app.constraints.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A constraint controller: keeps the ids of the work specs that need its constraint, follows its
 * tracker's value while it has ids, and tells its callback when that value meets the constraint.
 */
public abstract class c_2<T> {
    /** Ids of the work specs that need this constraint. */
    public final ArrayList<String> a = new ArrayList<>();
    /** The tracker's last value; null while the tracker doesn't know it. */
    public T b;
    public final StateTracker<T> c;
    public a_2 d_3;

    c_2(StateTracker<T> tracker) {
        this.c = tracker;
    }

    abstract boolean hasConstraint(WorkSpec workSpec);

    /** True when the value holds this constraint's work back. */
    public abstract boolean c(T value);

    /** Takes the ids of the specs that need this constraint; follows the tracker only while there are some. */
    public void d(Collection<WorkSpec> workSpecs) {
        a.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                a.add(workSpec.id);
            }
        }
        if (a.isEmpty()) {
            c.b(this);
        } else {
            c.a(this);
        }
        e(d_3, b);
    }

    /** Tells the callback the ids when the value is known and meets the constraint. */
    public void e(a_2 callback, T value) {
        if (callback != null && !a.isEmpty() && value != null && !c(value)) {
            callback.b(a);
        }
    }

    void onConstraintChanged(T value) {
        b = value;
        e(d_3, value);
    }

    public interface a_2 {
        void b(ArrayList<String> workSpecIds);
    }
}
