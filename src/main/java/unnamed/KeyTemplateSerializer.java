package unnamed;

import java.security.GeneralSecurityException;

/** Serializes a key of one key type to its proto form. */
public interface KeyTemplateSerializer {
    BundleWrapper serializeKey(SerializableKey keyTemplate) throws GeneralSecurityException;
}
