package h3;

import java.util.concurrent.Executor;

/** The executor the constraint trackers hand their state changes to (the app's main thread). */
public interface a_2 extends Executor {
}
