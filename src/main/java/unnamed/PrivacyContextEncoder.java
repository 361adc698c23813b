/*
 * Encoding adapter, shared through INSTANCE, that writes a holder's privacy context under the
 * privacyContext field and always writes EVENT_OVERRIDE under productIdOrigin, whatever the holder
 * contains.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyContextEncoder implements TypeAdapter {

    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();

    public static final EncoderField PRIVACY_CONTEXT = EncoderField.of("privacyContext");

    public static final EncoderField PRODUCT_ID_ORIGIN = EncoderField.of("productIdOrigin");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PrivacyContextHolder privacyContextHolder = (PrivacyContextHolder) obj;
        Encoder add = (Encoder) obj2;
        // The cast requires the holder to be EventData; any other PrivacyContextHolder fails with
        // ClassCastException before anything is written.
        PrivacyContext context = ((EventData) privacyContextHolder).context;
        EncoderField fieldDescriptor = PRIVACY_CONTEXT;
        add.add(fieldDescriptor, context);
        EncoderField fieldDescriptor2 = PRODUCT_ID_ORIGIN;
        OriginType originType = OriginType.EVENT_OVERRIDE;
        add.add(fieldDescriptor2, originType);
    }
}
