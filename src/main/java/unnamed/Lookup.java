package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/** One protobuf extension of built-ins metadata: where annotations or values of one kind of declaration are kept. */
public final class Lookup {
    public final GeneratedMessageLite.GeneratedExtension extension;

    public Lookup(GeneratedMessageLite.GeneratedExtension extension) {
        this.extension = extension;
    }
}
