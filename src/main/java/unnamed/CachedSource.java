package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

/** Creates MACs for the engine table. */
public final class CachedSource implements DelegateSource {
    /** The engine table's code for this source. */
    public final int kind;

    public CachedSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }
}
