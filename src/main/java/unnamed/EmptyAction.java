/*
 * A csa action whose run method does nothing at all.
 */
package unnamed;

public final class EmptyAction implements csa {
  @Override
  public final void run() {
  }
}
