package unnamed;

import com.google.common.base.MoreObjects;

/** Starts field printers. */
public final class FieldPrinters {
    private FieldPrinters() {
    }

    /** A printer named after the object's simple class name. */
    public static FieldPrinter of(Object self) {
        return new FieldPrinter(MoreObjects.toStringHelper(self));
    }
}
