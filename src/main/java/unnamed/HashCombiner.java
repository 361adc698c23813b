package unnamed;

import java.util.List;

/** One step of an object's hash code: folds a list's hash into the running value. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (running + list's hash) times multiplier. */
    public static int combine(int running, int multiplier, List list) {
        return (running + list.hashCode()) * multiplier;
    }
}
