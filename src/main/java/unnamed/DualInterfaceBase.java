/*
 * Abstract base that declares both BaseContract and ExtraContract and implements no members
 * itself, leaving them to subclasses.
 */
package unnamed;

public abstract class DualInterfaceBase implements BaseContract, ExtraContract {
}
