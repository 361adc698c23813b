package unnamed;

/**
 * An expression that reads one named field of a document. {@link #instance} reads the document
 * name, "__name__".
 */
public final class NameExpression extends Expression {
    public static final NameExpression instance = new NameExpression("__name__");

    public final String name;

    public NameExpression(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NameExpression && ((NameExpression) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "field(" + this.name + ")";
    }
}
