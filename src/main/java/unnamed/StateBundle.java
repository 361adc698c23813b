package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Values handed around together. A holder that owns a running runtime keeps it in fourth and its
 * context in fifth: it is active while the runtime is set, and update replaces both.
 */
public final class StateBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object entries = new HashMap();
    public Object extra = new HashSet();

    public StateBundle(Object first, Object second, Object third, Object extra) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
    }

    public boolean isActive() {
        return this.fourth != null;
    }

    public void update(Object runtime, Object context) {
        this.fourth = runtime;
        this.fifth = context;
    }
}
