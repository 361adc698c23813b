package unnamed;

/** A property as its accessors show it to callers. */
public interface PropertyView {
}
