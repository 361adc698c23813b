package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Creates the JCA engine for an algorithm, from the given provider or, when null, the default lookup. */
public interface KeyFactoryProvider {
    Object createFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
