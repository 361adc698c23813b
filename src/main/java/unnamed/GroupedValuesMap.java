package unnamed;

/** A multimap that keeps each key's values together in one collection under the key. */
public abstract class GroupedValuesMap extends Multimap {
}
