package unnamed;

import java.security.GeneralSecurityException;

/** Recovers a KEM shared secret from an encapsulated key, and names the KEM it does that for. */
public interface KemDecapsulator {
    byte[] decapsulate(byte[] payload, ValuePair recipientKey) throws GeneralSecurityException;

    byte[] getKemId() throws GeneralSecurityException;
}
