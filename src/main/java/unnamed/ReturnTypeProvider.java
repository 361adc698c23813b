package unnamed;

/** Says which kind of value a call gives back. */
public interface ReturnTypeProvider {
    ValueType getReturnType();
}
