package unnamed;

import java.security.GeneralSecurityException;

/** The key managers registered with the crypto library, by key type URL. */
public final class KeyManagerRegistry {
    public static final KeyManagerRegistry GLOBAL = new KeyManagerRegistry();

    private KeyManagerRegistry() {
    }

    /** The manager of typeUrl's keys; fails when none is registered or it builds no primitiveClass. */
    public PrimitiveManager getKeyManager(Class<?> primitiveClass, String typeUrl) throws GeneralSecurityException {
        return new PrimitiveManager(com.google.crypto.tink.internal.KeyManagerRegistry.globalInstance()
                .getKeyManager(typeUrl, primitiveClass));
    }
}
