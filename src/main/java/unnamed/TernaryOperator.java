/*
 * Three-operand operation that picks a key from its operands and then merges or computes with it;
 * mergeAll chains pickKey into mergeWithKey.
 */
package unnamed;

public interface TernaryOperator {
    long pickKey(Operand first, Operand second, Operand third);

    Operand mergeWithKey(long key, Operand first, Operand second, Operand third);

    Operand computeResult(long key, Operand first, Operand second, Operand third);

    default Operand mergeAll(Operand a1, Operand a2, Operand a3) {
        return mergeWithKey(pickKey(a1, a2, a3), a1, a2, a3);
    }

    default void reset() {
    }
}
