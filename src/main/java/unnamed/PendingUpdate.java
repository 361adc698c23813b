package unnamed;

/**
 * A newer version announced by the signed update manifest: what to download, its size and its
 * SHA-256 digest. UpdateManager.parseSignedManifest builds it only from a manifest that one of the
 * app's own signing certificates verified.
 */
public final class PendingUpdate {
    public final int schema;
    public final String packageName;
    public final long versionCode;
    public final String versionName;
    public final int minSdk;
    /** Exact size of the package in bytes. */
    public final long size;
    /** SHA-256 of the package, 64 lowercase hex chars. */
    public final String sha256;
    public final String url;

    public PendingUpdate(int schema, String packageName, long versionCode, String versionName, int minSdk, long size, String sha256, String url) {
        this.schema = schema;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.minSdk = minSdk;
        this.size = size;
        this.sha256 = sha256;
        this.url = url;
    }
}
