package unnamed;

import java.security.Signature;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Creates signatures for the engine table. */
public final class CommonSource implements DelegateSource {
    /** The engine table's code for this source. */
    public final int kind;

    public CommonSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Signature.getInstance(algorithm);
        }
        return Signature.getInstance(algorithm, provider);
    }
}
