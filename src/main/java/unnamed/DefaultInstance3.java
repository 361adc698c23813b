/*
 * Holds a shared AbstractDefault subclass instance in INSTANCE, though the public constructor
 * still allows others.
 */
package unnamed;

public final class DefaultInstance3 extends AbstractDefault {
  public static final DefaultInstance3 INSTANCE = new DefaultInstance3();

  public DefaultInstance3() {}

}
