/*
 * Ties AES-EAX parameters to the AesEaxKey type URL and maps the library's output prefix variant
 * to a category.
 */
package unnamed;

import com.google.crypto.tink.aead.AesEaxParameters;

import java.security.GeneralSecurityException;

/** Proto form of AES-EAX parameters. */
public final class AesEaxSerialization {
    /**
     * The type URL names the proto key type that AesEaxParams is serialized under.
     */
    public static final SerializerHandle SERIALIZER =
            new SerializerHandle("type.googleapis.com/google.crypto.tink.AesEaxKey", AesEaxParams.class);

    private AesEaxSerialization() {
    }

    /**
     * Checks TINK, CRUNCHY and NO_PREFIX in turn with equals; a null or any other variant reaches
     * the throw.
     */
    public static ParametersCategory toCategory(AesEaxParameters.Variant variant) throws GeneralSecurityException {
        if (AesEaxParameters.Variant.TINK.equals(variant)) {
            return ParametersCategory.TINK;
        }
        if (AesEaxParameters.Variant.CRUNCHY.equals(variant)) {
            return ParametersCategory.CRUNCHY;
        }
        if (AesEaxParameters.Variant.NO_PREFIX.equals(variant)) {
            return ParametersCategory.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
}
