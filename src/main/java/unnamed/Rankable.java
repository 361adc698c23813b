package unnamed;

/** An item whose place in a {@link ValueStore}'s order the store can tell (ValueStore.rankOf). */
public interface Rankable {
}
