package unnamed;

/** A source of list items that a {@link ListWrapper} holds. */
public interface ListSource {
}
