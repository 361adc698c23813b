package unnamed;

/** A listen operation handed to a live query: it starts or renews listening to the query's target. */
public interface t78 {
}
