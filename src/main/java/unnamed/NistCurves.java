package unnamed;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * The domain parameters of the NIST prime curves P-256, P-384 and P-521, as the platform's EC
 * provider knows them under their SEC 2 names.
 */
public final class NistCurves {
    public static final ECParameterSpec p256 = named("secp256r1");
    public static final ECParameterSpec p384 = named("secp384r1");
    public static final ECParameterSpec p521 = named("secp521r1");

    private NistCurves() {
    }

    private static ECParameterSpec named(String name) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(name));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("EC provider does not know " + name, e);
        }
    }
}
