package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

/**
 * The extension registry a key proto is parsed with, in the protobuf runtime the crypto library's
 * protos use. Key protos declare no extensions, and the lite runtime keeps no registry of generated
 * ones apart from the empty registry, so SHARED and GENERATED are that same empty registry.
 */
public final class ProtoRegistry {
    public static final ProtoRegistry SHARED = new ProtoRegistry(ExtensionRegistryLite.getEmptyRegistry());
    public static final ProtoRegistry GENERATED = SHARED;

    public final ExtensionRegistryLite extensions;

    public ProtoRegistry(ExtensionRegistryLite extensions) {
        this.extensions = extensions;
    }
}
