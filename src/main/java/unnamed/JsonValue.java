package unnamed;

/**
 * A JSON element: a primitive, null, an object or an array. Its text is its JSON form, so an
 * object writes each entry as its quoted name, ':' and the value's text.
 */
public abstract class JsonValue {
    @Override
    public abstract String toString();
}
