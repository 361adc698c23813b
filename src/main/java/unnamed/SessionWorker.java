package unnamed;

/**
 * Prepares a gateway's stream from startMs in the background, so the first request finds the
 * transcode already running. The prepared stream is handed over once by take(); when the gateway
 * closed meanwhile it is closed here instead.
 */
public final class SessionWorker extends Thread {

    public final Gateway gateway;
    public final long startMs;
    public volatile Throwable failure;
    private StreamSource2 prepared;

    public SessionWorker(Gateway gateway, long startMs) {
        super("SeeClapRelay.gateway");
        this.gateway = gateway;
        this.startMs = startMs;
        setDaemon(true);
    }

    @Override
    public void run() {
        StreamSource2 source = null;
        try {
            source = new StreamSource2(gateway, startMs);
            source.prepare();
        } catch (Throwable e) {
            failure = e;
            if (source != null) source.close();
            return;
        }
        synchronized (gateway) {
            if (!gateway.closed) {
                synchronized (this) {
                    prepared = source;
                }
                return;
            }
        }
        source.close();
    }

    /** The prepared stream, at most once; null when none is ready. */
    public synchronized StreamSource2 take() {
        StreamSource2 source = prepared;
        prepared = null;
        return source;
    }
}
