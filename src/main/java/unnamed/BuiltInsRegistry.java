package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

/** The protobuf extensions that built-ins metadata is read with, registered by {@link BuiltInsLoader#a}. */
public final class BuiltInsRegistry {
    public final ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
}
