package unnamed;

/**
 * Values FirestoreSettings copies. Starts at the Firestore defaults: the production host over
 * TLS, local persistence on and a 100 MiB cache; a gRPC flow-control window of 0 leaves the
 * transport's own window.
 */
public final class FirestoreSettingsBuilder {
    public String host = "firestore.googleapis.com";
    public boolean sslEnabled = true;
    public boolean persistenceEnabled = true;
    public long cacheSizeBytes = 100L * 1024 * 1024;
    public int grpcFlowControlWindow;
}
