package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldKey CLIENT_TYPE_KEY = FieldKey.of("clientType");
    public static final FieldKey ANDROID_CLIENT_INFO_KEY = FieldKey.of("androidClientInfo");

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        ClientInfoData clientInfo = (ClientInfoData) value;
        Encoder encoder = (Encoder) context;
        ((ClientInfoImpl) clientInfo).getClass();
        encoder.add(CLIENT_TYPE_KEY, ClientKind.ANDROID_FIREBASE);
        encoder.add(ANDROID_CLIENT_INFO_KEY, ((ClientInfoImpl) clientInfo).androidClientInfo);
    }
}
