/*
 * Firebase ObjectEncoder that writes a SapiInferenceEvent as three fields, options, request and
 * sapiInferenceCommonEvent, in that order, through the given context. The descriptors are built
 * once in the static block, each with a Protobuf property bound to ValueCodec 1, 2 or 3, and
 * shared by the single instance.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class SapiInferenceEventEncoder implements ObjectEncoder {
    public static final SapiInferenceEventEncoder instance = new SapiInferenceEventEncoder();
    public static final FieldDescriptor optionsDescriptor;
    public static final FieldDescriptor requestDescriptor;
    public static final FieldDescriptor sapiInferenceCommonEventDescriptor;

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // These casts throw ClassCastException when the encoder gets any other value or context
        // type.
        SapiInferenceEvent event = (SapiInferenceEvent) value;
        ObjectEncoderContext encoder = (ObjectEncoderContext) target;
        encoder.add(optionsDescriptor, event.options);
        encoder.add(requestDescriptor, event.request);
        encoder.add(sapiInferenceCommonEventDescriptor, event.commonEvent);
    }

    static {
        // The instance field is initialized before these descriptors, which works because the
        // constructor does not read them.
        HashMap optionsProperties = ClassMapper.bind(Protobuf.class, new ValueCodec(1));
        optionsDescriptor = ClassMapper.descriptor("options", CommonUtils.unmodifiableCopy(optionsProperties));
        HashMap requestProperties = ClassMapper.bind(Protobuf.class, new ValueCodec(2));
        requestDescriptor = ClassMapper.descriptor("request", CommonUtils.unmodifiableCopy(requestProperties));
        HashMap commonEventProperties = ClassMapper.bind(Protobuf.class, new ValueCodec(3));
        sapiInferenceCommonEventDescriptor = ClassMapper.descriptor("sapiInferenceCommonEvent", CommonUtils.unmodifiableCopy(commonEventProperties));
    }
}
