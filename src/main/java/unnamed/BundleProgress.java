/*
 * A snapshot of one bundle load: documents and bytes done against the totals, plus the error in a
 * failed snapshot.
 */
package unnamed;

/** How far loading a bundle has come; state 1 failed, 2 running, 3 done. */
public final class BundleProgress {
    public final int documentsLoaded;
    public final int totalDocuments;
    public final long bytesLoaded;
    public final long totalBytes;
    public final Exception exception;
    public final int state;

    public BundleProgress(int documentsLoaded, int totalDocuments, long bytesLoaded, long totalBytes, Exception exception, int state) {
        this.documentsLoaded = documentsLoaded;
        this.totalDocuments = totalDocuments;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        // BundleLoader makes state 2 snapshots with no exception; BundleSink.setException makes
        // state 1 ones carrying the error.
        this.exception = exception;
        this.state = state;
    }
}
