package unnamed;

/** A mutable int that nested calls share, such as a budget of visits counted across a recursive walk. */
public final class IntCounter {
    public int value;
}
