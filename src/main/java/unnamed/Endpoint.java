package unnamed;

import java.io.Closeable;

/** A local UDP endpoint; party is its linked partner (the control endpoint of a data endpoint). */
public final class Endpoint implements EndpointPair, Closeable {
    public final EndpointChannel channel = new EndpointChannel();
    public Endpoint party;

    @Override
    public int getLocalPort() {
        return channel.getLocalPort();
    }

    /** Closes this endpoint and its partner. */
    @Override
    public void close() {
        channel.close();
        if (party != null) {
            party.close();
        }
    }
}
