package unnamed;

/**
 * What a started import session hands back to JavaScript: its id, the address and port it listens
 * on, and the six-digit code the other device enters.
 */
public final class ImportSession {
    public final String session;
    public final String host;
    public final int port;
    public final String code;

    public ImportSession(String session, String host, int port, String code) {
        this.session = session;
        this.host = host;
        this.port = port;
        this.code = code;
    }

    @Override
    public final String toString() {
        return "ImportSession(session=" + this.session + ", host=" + this.host + ", port=" + this.port + ")";
    }
}
