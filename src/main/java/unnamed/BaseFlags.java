/*
 * Abstract FlagHolder subclass that only adds a DEFAULT_FLAG constant of zero.
 */
package unnamed;

public abstract class BaseFlags extends FlagHolder {
   public static final int DEFAULT_FLAG = 0;

   public BaseFlags() {
   }
}
