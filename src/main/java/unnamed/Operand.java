package unnamed;

/** A value that a {@link TernaryOperator} picks a key for and merges with two others. */
public interface Operand {
}
