package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/** Whether the crypto library is restricted to FIPS-validated providers. */
public final class RuntimeCheck {
    private RuntimeCheck() {
    }

    public static boolean isSupported() {
        return TinkFipsUtil.useOnlyFips();
    }
}
