/*
 * Plain holder pairing one current PendingItem with a separate item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue {
    public PendingItem current;
    public final ArrayList items = new ArrayList();
}
