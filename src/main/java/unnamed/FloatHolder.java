package unnamed;

/** A mutable float shared between a lambda and its creator. */
public final class FloatHolder {
    public float value;
}
