/*
 * Checked configuration error whose monitor ID list goes through CollectionBuilder.validate but is
 * not kept on the exception.
 */
package unnamed;

public final class ConfigException extends Exception {

    public ConfigException(String m) {
        // A message-only error validates the empty list.
        this(m, ImmutableStringList.EMPTY);
    }

    public ConfigException(String m, ImmutableStringList monitorIDs) {
        super(m);
        CollectionBuilder.validate(monitorIDs);
    }
}
