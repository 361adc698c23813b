/*
 * Opens TLS connections to one device address, either pinning the server certificate through jw7
 * or relying on default platform trust with hostname verification. open() first proves that a full
 * handshake works, then registers this client in the lazily created static pool and keeps the kw7
 * lease it gets back. release() and close() return that lease only while its g field still points
 * here. Sockets being set up are tracked so close() can shut them from another thread, and close()
 * takes this client's lock before the pool's.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class PairingClient implements Closeable {
  public static ResultHolder pool;

  /**
   * Set once by open(); its g field is compared with this client before the lease goes back to the
   * pool.
   */
  public kw7 lease; // guarded by this
  public boolean closed;
  public final HashSet sockets = new HashSet<Socket>();
  /**
   * Starts with 16 permits; release() adds one back each time it is called.
   */
  public final Semaphore permits = new Semaphore(16);
  public final InetSocketAddress addr;
  public final String sni;
  public final jw7 trustManager;
  public final SSLSocketFactory socketFactory;

  public PairingClient(InetSocketAddress addr,
      byte[] expectedDerSha256) {
    try {
      // 32 bytes is the length of a SHA-256 digest; other lengths are rejected before anything
      // else is set up.
      if (expectedDerSha256.length != 32) {
        vp0.n("fingerprint");
        throw null;
      }
      this.addr = addr;
      this.trustManager = new jw7(expectedDerSha256);
      // In pinned mode the server name sent in the handshake is this fixed name, not the address's
      // host.
      this.sni = "pairing.device.example";
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(null, new TrustManager[]{this.trustManager}, null);
      this.socketFactory = ctx.getSocketFactory();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PairingClient(InetSocketAddress addr) {
    this.addr = addr;
    this.sni = addr.getHostString();
    this.trustManager = null;
    this.socketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
  }

  /**
   * True when a lease in the pool has a equal to portId; false while no pool exists yet.
   */
  public static synchronized boolean isRegistered(int portId) {
    ResultHolder registry = PairingClient.pool;
    boolean found = false;
    if (registry != null) {
      synchronized (registry) {
        Iterator iterator = ((ArrayList) registry.c).iterator();
        while (iterator.hasNext()) {
          if (((kw7) iterator.next()).a == portId) {
            found = true;
            break;
          }
        }
      }
    }
    return found;
  }

  public final SSLSocket connect(Socket connection) {
    try {
      connection.setTcpNoDelay(true);
      InetSocketAddress servAddr = this.addr;
      InetSocketAddress connectAddr;
      if (servAddr.isUnresolved()) {
        // An unresolved address is re-created from sni and the original port, so the connect
        // resolves that name.
        connectAddr = new InetSocketAddress(this.sni, servAddr.getPort());
      } else {
        connectAddr = servAddr;
      }
      connection.connect(connectAddr, 6000);
      connection.setSoTimeout(6000);
      SSLSocketFactory sslSocketFactory = this.socketFactory;
      // autoClose true makes closing the TLS socket also close the plain one.
      Socket sslSock = sslSocketFactory.createSocket(connection, this.sni,
          servAddr.getPort(), true);
      SSLSocket sslConnection = (SSLSocket) sslSock;
      try {
        SSLParameters params = sslConnection.getSSLParameters();
        String[] SUPPORTED_TLS_PROTOCOLS = {"TLSv1.3", "TLSv1.2"};
        List<String> supported = Arrays.asList(sslConnection.getSupportedProtocols());
        boolean isTlsV13 = supported.contains("TLSv1.3");
        // Example: a provider supporting TLSv1.2 and TLSv1.3 offers both, and one supporting only
        // TLSv1.2 offers just that.
        params.setProtocols(isTlsV13 ? SUPPORTED_TLS_PROTOCOLS : new String[]{"TLSv1.2"});
        params.setServerNames(Collections.singletonList(new SNIHostName(this.sni)));
        jw7 trustManager = this.trustManager;
        if (trustManager == null) {
          String endpointIdentificationEnabled = "HTTPS";
          params.setEndpointIdentificationAlgorithm(endpointIdentificationEnabled);
        }
        sslConnection.setSSLParameters(params);
        sslConnection.startHandshake();
        // With a pinned certificate, the peer is checked against the expected fingerprint
        if (trustManager != null) {
          Certificate cert = sslConnection.getSession().getPeerCertificates()[0];
          X509Certificate x509 = (X509Certificate) cert;
          trustManager.a(x509);
        }
        // The 6000 ms setup read timeout is removed, so reads on the returned socket can block
        // indefinitely.
        sslConnection.setSoTimeout(0);
        return sslConnection;
      } catch (Exception exception) {
        // On any failure both sockets are closed, ignoring close errors, and the original
        // exception is rethrown.
        try {
          connection.close();
        } catch (IOException ignored) {
        }
        try {
          sslConnection.close();
        } catch (IOException ignored) {
        }
        throw exception;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void close() {
    ArrayList socks;
    synchronized (this) {
      // Only the first call releases the lease and closes sockets.
      if (this.closed) return;
      this.closed = true;
      kw7 holder = this.lease;
      if (holder != null) {
        ResultHolder pool = PairingClient.pool;
        synchronized (pool) {
          if (holder.g == this) {
            holder.g = null;
            pool.y(holder);
          }
        }
      }
      // Sockets are copied and cleared under the lock, then closed outside it so a slow close does
      // not hold the monitor.
      socks = new ArrayList(this.sockets);
      this.sockets.clear();
    }
    for (Object element : socks) {
      Socket it = (Socket) element;
      try {
        it.close();
      } catch (IOException ignored) {
      }
    }
  }

  public final synchronized void track(Socket socket) {
    if (this.closed) {
      try {
        socket.close();
      } catch (IOException ignored) {
      }
      throw sneakyThrow(new IOException("closed"));
    } else {
      this.sockets.add(socket);
    }
  }

  public final synchronized void untrack(Socket socket) {
    this.sockets.remove(socket);
  }

  public final int open() throws IOException {
    try (Socket sock = new Socket()) {
      this.track(sock);
      try {
        // The probe connection is closed right away; it only proves that the TLS setup succeeds.
        this.connect(sock).close();
      } finally {
        this.untrack(sock);
      }
    }
    int id;
    synchronized (this) {
      if (this.closed) {
        throw new IOException("closed");
      }
      if (this.lease != null) {
        throw new IOException("already opened");
      }
      ResultHolder holder;
      synchronized (PairingClient.class) {
        if (PairingClient.pool == null) {
          PairingClient.pool = new ResultHolder(17);
        }
        holder = PairingClient.pool;
      }
      // holder.c registers this client and returns its lease, whose a field is the id returned.
      this.lease = holder.c(this);
      id = this.lease.a;
    }
    return id;
  }

  public final void release() {
    ResultHolder pool;
    kw7 l;
    // The permit goes back first; the lease follows only if its g still points at this client.
    this.permits.release();
    pool = PairingClient.pool;
    l = this.lease;
    synchronized (pool) {
      if (l != null) {
        if (l.g == this) {
          pool.y(l);
        }
      }
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
