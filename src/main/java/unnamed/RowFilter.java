package unnamed;

/** Decides which rows a query keeps. */
public interface RowFilter {
    boolean matches(FilterRow row);
}
