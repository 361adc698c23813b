/*
 * A row filter that rejects every row and uses its label as its string form.
 */
package unnamed;

/**
 * Rejects all rows.
 */
public final class RejectAllFilter implements RowFilter {

    public final String label;

    public RejectAllFilter(String string) {
        this.label = string;
    }

    @Override
    public final boolean matches(FilterRow row) {
        return false;
    }

    @Override
    public final String toString() {
        return this.label;
    }

}
