package unnamed;

import java.util.ArrayDeque;

/** Statuses of ended playlist transitions, oldest first. */
public final class EntryQueue extends ArrayDeque<TransitionStatus> {
    /** Entries waiting to be taken in, oldest first. */
    public final kotlin.collections.ArrayDeque<Object> pendingEntries = new kotlin.collections.ArrayDeque<>();

    /** Appends status, dropping the oldest entries beyond limit. */
    public void addBounded(TransitionStatus status, int limit) {
        addLast(status);
        while (size() > limit) {
            removeFirst();
        }
    }
}
