package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * One lease of the local route pool: a loopback listener on port {@code a} whose connections are
 * relayed, over TLS, to the remote end of its owner {@code g}. The owner is null once the lease is
 * retired; both the owner and the pool change it only while holding the pool's lock.
 */
public final class kw7 implements Runnable {
    public final int a;
    public PairingClient g;
    public final ServerSocket server;
    public final ResultHolder pool;

    public kw7(ResultHolder pool, ServerSocket server, PairingClient owner) {
        this.pool = pool;
        this.server = server;
        this.a = server.getLocalPort();
        this.g = owner;
    }

    /**
     * Accept loop. A connection is accepted only after the owner grants a permit, so at most as
     * many routes as the owner has permits run at once; the owner gives the permit back through
     * release(), which wakes this loop. The loop ends when the lease is retired.
     */
    @Override
    public void run() {
        while (true) {
            PairingClient owner;
            synchronized (this.pool) {
                while ((owner = this.g) != null && !owner.permits.tryAcquire()) {
                    try {
                        this.pool.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            if (owner == null) {
                return;
            }
            Socket local;
            try {
                local = this.server.accept();
            } catch (IOException e) {
                // The listener was closed or broke: the lease cannot serve any more routes.
                owner.permits.release();
                synchronized (this.pool) {
                    if (this.g == owner) {
                        this.g = null;
                        this.pool.y(this);
                    }
                }
                return;
            }
            try {
                owner.track(local);
            } catch (Exception closed) {
                // track already closed the socket of a closed owner.
                owner.permits.release();
                continue;
            }
            final PairingClient routeOwner = owner;
            Thread relay = new Thread(() -> relay(routeOwner, local), "SeeClap-route");
            relay.setDaemon(true);
            relay.start();
        }
    }

    /**
     * Copies remote to local on this thread and local to remote on a second one. Whichever
     * direction ends first closes both sockets, which ends the other. The permit is returned on
     * every exit.
     */
    public static void relay(PairingClient owner, Socket local) {
        Socket upstream = new Socket();
        try {
            owner.track(upstream);
            local.setTcpNoDelay(true);
            try (SSLSocket remote = owner.connect(upstream)) {
                Thread writer = new Thread(() -> pump(local, remote, upstream), "SeeClap-route-write");
                writer.setDaemon(true);
                writer.start();
                pump(remote, local, upstream);
            }
        } catch (Exception ignored) {
            // I/O and handshake failures just end the route.
        } finally {
            closeQuietly(upstream);
            closeQuietly(local);
            owner.untrack(upstream);
            owner.untrack(local);
            owner.release();
        }
    }

    static void pump(Socket from, Socket to, Socket upstream) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[32768];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
        } catch (IOException ignored) {
            // A closed socket ends this direction.
        } finally {
            closeQuietly(from);
            closeQuietly(to);
            closeQuietly(upstream);
        }
    }

    static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
