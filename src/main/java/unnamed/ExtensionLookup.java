package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * The extension registry handed down while parsing nested messages. Sample and NestedMessage
 * declare no extensions, so it is only passed along.
 */
public final class ExtensionLookup {
    public final ExtensionRegistryLite registry;

    public ExtensionLookup(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
