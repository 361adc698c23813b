package unnamed;

/** One of the cases a select operation chooses among; the input it runs against does the choosing. */
public interface SelectCase {
}
