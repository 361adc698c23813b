package unnamed;

import java.security.GeneralSecurityException;

/** Picks the provider a JCA engine of an algorithm comes from, and creates the engine. */
public interface PlatformDelegate {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
