package unnamed;

/** A constant written in code, such as an annotation argument: its value and the type it has. */
public abstract class LiteralValue {
    public final Object value;

    public LiteralValue(Object value) {
        this.value = value;
    }

    /** The constant's type, among the built-in types of scope's module. */
    public abstract ResolvedType resolveType(ClassifierScope scope);
}
