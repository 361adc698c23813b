/*
 * One public mutable slot for any object, with no synchronization.
 */
package unnamed;

public final class ValueHolder2 {
    public Object value;
}
