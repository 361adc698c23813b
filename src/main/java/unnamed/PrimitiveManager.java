package unnamed;

import com.google.crypto.tink.KeyManager;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** A registered key manager: builds primitives from serialized key protos of its key type. */
public final class PrimitiveManager {
    private final KeyManager<?> manager;

    public PrimitiveManager(KeyManager<?> manager) {
        this.manager = manager;
    }

    /** The primitive of the key proto in value. */
    public Object parseKey(ByteString value) throws GeneralSecurityException {
        return manager.getPrimitive(
                com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(value.toByteArray()));
    }
}
