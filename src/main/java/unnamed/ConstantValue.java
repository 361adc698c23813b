package unnamed;

/** A constant known at compile time, such as an annotation argument, holding its value. */
public abstract class ConstantValue {
    /** The constant's value as a plain object: a String, a boxed number and the like. */
    public abstract Object getValue();
}
