package unnamed;

/** A message received from a client: its type and its text payload. */
public final class ClientMessage {
    public final String type;
    public final String payload;

    public ClientMessage(String type, String payload) {
        this.type = type;
        this.payload = payload;
    }
}
