/*
 * Holds two empty mutable lists per instance and one shared empty list whose fixed size rejects
 * adds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ItemBuffers {

   public final ArrayList first;
   public final ArrayList second = new ArrayList();
   public static final List EMPTY_LIST = Arrays.asList(new Integer[0]);


   public ItemBuffers() {
      this.first = new ArrayList();
   }
}
