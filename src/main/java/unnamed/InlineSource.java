package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Creates message digests for the engine table. */
public final class InlineSource implements DelegateSource {
    /** The engine table's code for this source. */
    public final int kind;

    public InlineSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return MessageDigest.getInstance(algorithm);
        }
        return MessageDigest.getInstance(algorithm, provider);
    }
}
