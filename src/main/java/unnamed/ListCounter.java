/*
 * Counts the leading items of a list whose time is at most value, stopping at the first later
 * item. For example, times 1, 3, 7, 2 with value 4 give 2.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListCounter {
    public static final int countUpTo(int value, ArrayList array) {
        int count = 0;
        // A null list throws NullPointerException here, before iteration starts.
        array.getClass();
        for (Object item : array) {
            if (((TimedItem) item).getTime() > value) {
                break;
            }
            count++;
        }
        return count;
    }
}
