package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * The socket factory of a client watched by a {@link ConnectionMetricsListener}: every socket is a
 * {@link CountingSocket}, and the newest one is handed to the listener as its pending socket, so
 * the connection it becomes can be matched to its byte count.
 */
public final class ListenerBridge extends SocketFactory {
    public final ConnectionMetricsListener listener;

    public ListenerBridge(ConnectionMetricsListener listener) {
        this.listener = listener;
    }

    @Override
    public Socket createSocket() {
        CountingSocket socket = new CountingSocket();
        this.listener.pendingStats = socket;
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = createSocket();
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = createSocket();
        socket.bind(new InetSocketAddress(localAddress, localPort));
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        Socket socket = createSocket();
        socket.connect(new InetSocketAddress(address, port));
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = createSocket();
        socket.bind(new InetSocketAddress(localAddress, localPort));
        socket.connect(new InetSocketAddress(address, port));
        return socket;
    }
}
