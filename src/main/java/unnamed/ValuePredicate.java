package unnamed;

/** Tests an item's value. */
public interface ValuePredicate {
    boolean test(Object value);
}
