/*
 * Pairs parameters with an optional id requirement and the output prefix derived from them,
 * checking that the two agree with the parameters' variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrefixedKeyFormat extends yuh {
    public final Integer idRequirement;
    public final KeyHolder keyPrefix;
    public final wwh parameters;

    public PrefixedKeyFormat(wwh parameters, KeyHolder keyHolder, Integer num) {
        this.parameters = parameters;
        this.keyPrefix = keyHolder;
        this.idRequirement = num;
    }

    /**
     * Only variants X and y are accepted: X, named NO_PREFIX in its message, must have a null id
     * and gets the fixed prefix n0i.a, while y, named TINK, must have an id and gets n0i.b of it.
     */
    public static PrefixedKeyFormat fromVariant(wwh parameters, Integer num) throws GeneralSecurityException {
        bfg variant = parameters.a;
        if (variant == bfg.X) {
            if (num != null) {
                // hxc.u reports the mismatch, and the method then returns null instead of building
                // an instance.
                hxc.u("For given Variant NO_PREFIX the value of idRequirement must be null");
                return null;
            }
        } else if (variant == bfg.y) {
            if (num == null) {
                hxc.u("For given Variant TINK the value of idRequirement must be non-null");
                return null;
            }
        } else {
            // Any other bfg variant is rejected with a checked exception.
            throw new GeneralSecurityException("Unknown Variant: ".concat(String.valueOf(variant)));
        }
        // For variant y, num was checked to be non-null above, so intValue cannot fail here.
        KeyHolder keyHolder = variant == bfg.X ? n0i.a : n0i.b(num.intValue());
        return new PrefixedKeyFormat(parameters, keyHolder, num);
    }

    @Override
    public final juh c() {
        return this.parameters;
    }

    @Override
    public final Integer d() {
        return this.idRequirement;
    }

    @Override
    public final KeyHolder f() {
        return this.keyPrefix;
    }
}
