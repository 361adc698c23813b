/*
 * Encodes a privacy-context holder as two fields. The holder's context object goes under
 * privacyContext, and the fixed origin value EVENT_OVERRIDE goes under productIdOrigin. The shared
 * instance keeps no state, so one registration can be reused for every encode.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PrivacyContextEncoder implements ObjectEncoder {

    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();

    public static final FieldDescriptor PRIVACY_CONTEXT = FieldDescriptor.of("privacyContext");

    public static final FieldDescriptor PRODUCT_ID_ORIGIN = FieldDescriptor.of("productIdOrigin");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PrivacyContextHolder privacyContextHolder = (PrivacyContextHolder) obj;
        ObjectEncoderContext add = (ObjectEncoderContext) obj2;
        // The holder is cast to EventData to read its context, so a holder of any other type fails
        // here with a ClassCastException.
        PrivacyContext context = ((EventData) privacyContextHolder).context;
        FieldDescriptor fieldDescriptor = PRIVACY_CONTEXT;
        add.add(fieldDescriptor, context);
        FieldDescriptor fieldDescriptor2 = PRODUCT_ID_ORIGIN;
        OriginType originType = OriginType.EVENT_OVERRIDE;
        add.add(fieldDescriptor2, originType);
    }
}
