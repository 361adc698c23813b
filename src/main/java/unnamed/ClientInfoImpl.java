package unnamed;

/** Client info of an Android client: {@link ClientInfoEncoder} writes it with the client type {@link ClientKind#ANDROID_FIREBASE}. */
public final class ClientInfoImpl extends ClientInfoData {
    public final Object androidClientInfo;

    public ClientInfoImpl(Object androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }
}
