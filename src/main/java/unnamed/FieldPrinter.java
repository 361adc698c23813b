package unnamed;

import com.google.common.base.MoreObjects;

/** Builds an object's text as ClassName{name=value, ...}, handed on to Guava's ToStringHelper. */
public final class FieldPrinter {
    private final MoreObjects.ToStringHelper helper;

    public FieldPrinter(MoreObjects.ToStringHelper helper) {
        this.helper = helper;
    }

    /** Adds value under name. */
    public FieldPrinter add(Object value, String name) {
        this.helper.add(name, value);
        return this;
    }

    /** Adds a text value under name. */
    public FieldPrinter addText(String name, String value) {
        this.helper.add(name, value);
        return this;
    }

    /** Adds a flag under name. */
    public FieldPrinter addFlag(String name, boolean value) {
        this.helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return this.helper.toString();
    }
}
