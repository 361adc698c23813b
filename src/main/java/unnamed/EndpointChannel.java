package unnamed;

import androidx.media3.datasource.UdpDataSource;

import java.io.IOException;

/** The UDP socket of a local endpoint. */
public final class EndpointChannel {
    public final UdpDataSource source = new UdpDataSource();

    /** Binds the socket where spec says. */
    public void open(EndpointSpec spec) throws IOException {
        source.open(spec.dataSpec);
    }

    /** The port bound, or UdpDataSource.UDP_PORT_UNSET before open. */
    public int getLocalPort() {
        return source.getLocalPort();
    }

    public void close() {
        source.close();
    }
}
