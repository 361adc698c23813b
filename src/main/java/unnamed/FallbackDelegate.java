package unnamed;

import java.security.GeneralSecurityException;

/** The default policy off Android: engines come from the default provider lookup. */
public final class FallbackDelegate implements PlatformDelegate {
    private final DelegateSource source;
    /** The engine table's code for this policy. */
    public final int kind;

    public FallbackDelegate(DelegateSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        return source.createFactory(algorithm, null);
    }
}
