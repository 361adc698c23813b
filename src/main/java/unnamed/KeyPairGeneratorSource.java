package unnamed;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Creates key pair generators for the engine table. */
public final class KeyPairGeneratorSource implements DelegateSource {
    /** The engine table's code for this source. */
    public final int kind;

    public KeyPairGeneratorSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }
}
