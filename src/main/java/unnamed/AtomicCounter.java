package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A counter word: the low 27 bits count, bits 27..30 carry the tag of the state the count
 * belongs to (TaskRunner case 0 counts down only under the expected tag).
 */
public final class AtomicCounter extends AtomicInteger {
    public AtomicCounter(int initial) {
        super(initial);
    }
}
