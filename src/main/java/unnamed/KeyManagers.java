package unnamed;

import com.google.crypto.tink.KeyManager;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/** The key managers registered with the crypto library, found by type URL. */
public final class KeyManagers {
    public static final KeyManagers INSTANCE = new KeyManagers();

    private KeyManagers() {
    }

    /** The manager of typeUrl; its primitives are handed back as KeyPrimitive, the only class asked for. */
    public Parser get(Class primitiveClass, String typeUrl) throws GeneralSecurityException {
        if (primitiveClass != KeyPrimitive.class) {
            throw new GeneralSecurityException("Primitives are handed back as KeyPrimitive, not " + primitiveClass.getName());
        }
        return new Parser(com.google.crypto.tink.internal.KeyManagerRegistry.globalInstance().getUntypedKeyManager(typeUrl));
    }

    /** Builds primitives from serialized keys of one type. */
    public static final class Parser {
        private final KeyManager<?> manager;

        Parser(KeyManager<?> manager) {
            this.manager = manager;
        }

        public KeyPrimitive parse(ByteString serializedKey) throws GeneralSecurityException {
            return new KeyPrimitive(manager.getPrimitive(KeyProtoMessage.toLibraryBytes(serializedKey)));
        }
    }
}
