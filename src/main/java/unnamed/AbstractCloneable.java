/*
 * Abstract base that marks subclasses Cloneable and adds no members.
 */
package unnamed;

public abstract class AbstractCloneable implements Cloneable {
}
