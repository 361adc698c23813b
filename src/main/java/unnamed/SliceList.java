/*
 * A random-access List that can also produce a slice by an interval.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceList extends List, RandomAccess {
    SliceList slice(int interval);
}
