package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Starts one run at a time: state tells whether it may be started at all, current is the run in
 * progress (null when idle), and start makes a new run from the factory.
 */
public final class Controller {
    public final Function0<Object> factory;
    public volatile boolean state = true;
    public volatile Object current;

    public Controller(Function0<Object> factory) {
        this.factory = factory;
    }

    public void start() {
        current = factory.invoke();
    }
}
