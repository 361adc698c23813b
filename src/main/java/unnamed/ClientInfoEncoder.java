/*
 * Writes ClientInfoData into a Firebase ObjectEncoderContext as two named fields. The client type
 * is always the constant ClientKind.ANDROID_FIREBASE, whatever the input holds. Only the Android
 * client info comes from the value itself.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        ClientInfoData clientInfo = (ClientInfoData) value;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        ((ClientInfoImpl) clientInfo).getClass();
        encoder.add(CLIENT_TYPE_KEY, ClientKind.ANDROID_FIREBASE);
        encoder.add(ANDROID_CLIENT_INFO_KEY, ((ClientInfoImpl) clientInfo).androidClientInfo);
    }
}
