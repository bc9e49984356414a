package app.constraints;

import java.util.List;

/** Told by WorkConstraintsTracker which work spec ids have all their constraints met. */
public interface c_2 {
    void f(List<String> workSpecIds);
}
