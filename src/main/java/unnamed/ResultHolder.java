package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

/**
 * Multi-purpose holder; {@code kind} tells what it holds. Kind 17 is the process-wide pool of
 * local routes: {@code c} lists the live leases (kw7), each a loopback port.
 */
public final class ResultHolder {
    public final int kind;
    public final ArrayList c = new ArrayList<kw7>(); // guarded by this
    /** Guards the state of a provider request and the settling of its future. */
    public final Object lock = new Object();

    public ResultHolder(int kind) {
        this.kind = kind;
    }

    /** The app's Context, for a web view provider request (kind 28). */
    public Context context;
    /** The loader started for a web view provider request; set while holding lock. */
    public LoaderTask task;

    public ResultHolder(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Leases a new loopback port to the client and starts accepting on it. The port is chosen by
     * the system; the listener only binds 127.0.0.1.
     */
    public final kw7 c(PairingClient client) throws IOException {
        ServerSocket server = new ServerSocket();
        try {
            server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 16);
        } catch (IOException e) {
            server.close();
            throw e;
        }
        kw7 lease = new kw7(this, server, client);
        synchronized (this) {
            this.c.add(lease);
        }
        Thread acceptor = new Thread(lease, "SeeClap-route-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return lease;
    }

    /**
     * Called whenever a lease's state changed. A lease without an owner is retired: it leaves the
     * list and its listener closes. Waiting accept loops are woken in every case, so one waiting
     * for a permit sees it came back.
     */
    public final synchronized void y(kw7 lease) {
        if (lease.g == null) {
            this.c.remove(lease);
            try {
                lease.server.close();
            } catch (IOException ignored) {
            }
        }
        notifyAll();
    }
}
