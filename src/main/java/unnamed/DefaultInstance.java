/*
 * Declares one shared AbstractInstance subclass, reached through INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends AbstractInstance {
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
