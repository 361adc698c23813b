package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** Extension registries protos are parsed with. */
public final class ExtensionRegistries {
    /** The registry without extensions. */
    public static final ExtensionRegistryLite EMPTY = ExtensionRegistryLite.getEmptyRegistry();

    private ExtensionRegistries() {
    }
}
