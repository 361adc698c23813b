/*
 * Key manager that passes its context and config straight to KeyManagerBase.
 */
package unnamed;

public final class SubtleKeyManager extends KeyManagerBase {

  public SubtleKeyManager(ManagerContext context, ManagerConfig config) {
    super(context, config);
  }
}
