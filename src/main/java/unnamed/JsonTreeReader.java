package unnamed;

/**
 * Reads values out of an already parsed JSON tree, element by element. getRoot is the tree node
 * being read, nextIndex gives the index of the next element to read (-1 once all are read),
 * formatIndex names an element index as a tag and getItem finds the node under a tag.
 */
public abstract class JsonTreeReader {
    /** The JSON format whose settings the reading follows. */
    public final Parent parent;
    /** The key that names a polymorphic value's class, or null when none is read here. */
    public final String discriminator;

    public JsonTreeReader(Parent parent, String discriminator) {
        this.parent = parent;
        this.discriminator = discriminator;
    }

    public abstract Value getItem(String tag);

    public abstract String formatIndex(ValueContext descriptor, int index);

    public abstract Value getRoot();

    public abstract int nextIndex(ValueContext descriptor);
}
