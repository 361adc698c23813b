/*
 * Entry ordered only by priority in ascending order, so priority 1 sorts before 3. payload is
 * ignored, and comparing against a non-OrderedEntry throws ClassCastException.
 */
package unnamed;

public final class OrderedEntry implements Comparable {
   public final int priority;
   public final EntryPayload payload;

   public OrderedEntry(int priority, EntryPayload payload) {
      this.priority = priority;
      this.payload = payload;
   }

   @Override
   public final int compareTo(Object other) {
      int otherPriority = ((OrderedEntry) other).priority;
      return Integer.compare(this.priority, otherPriority);
   }
}
