package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** The extension registry that metadata parsing is given: the empty one, as it uses no extensions. */
public final class ParseRegistry {
    public static final ParseRegistry instance = new ParseRegistry();
    public static final ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

    private ParseRegistry() {
    }
}
