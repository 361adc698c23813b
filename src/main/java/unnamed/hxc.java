package unnamed;

import java.security.GeneralSecurityException;

/** Key checks that fail with a GeneralSecurityException. */
public final class hxc {
    private hxc() {
    }

    /** Always throws, with the given message. */
    public static void u(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
