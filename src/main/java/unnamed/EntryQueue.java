package unnamed;

import java.util.ArrayDeque;

/** Statuses of ended playlist transitions, oldest first. */
public final class EntryQueue extends ArrayDeque<TransitionStatus> {
    /** Appends status, dropping the oldest entries beyond limit. */
    public void addBounded(TransitionStatus status, int limit) {
        addLast(status);
        while (size() > limit) {
            removeFirst();
        }
    }
}
