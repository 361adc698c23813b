package unnamed;

/** A source of values; {@link ItemProvider} adds the item source to it. */
public interface BaseProvider {
}
