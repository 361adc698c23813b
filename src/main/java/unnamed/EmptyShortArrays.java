package unnamed;

import kotlin.UShort;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Elements of unsigned short arrays, serialized as kotlinx.serialization's UShort serializer does. */
public final class EmptyShortArrays {
    public static final CodecRegistry REGISTRY = new CodecRegistry(BuiltinSerializersKt.serializer(UShort.Companion));

    private EmptyShortArrays() {
    }
}
