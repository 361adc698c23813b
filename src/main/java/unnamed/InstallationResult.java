package unnamed;

/** A Firebase installation as an id request answers it: the installation id (FID) and its token. */
public final class InstallationResult {
    public final String fid;
    public final String token;

    public InstallationResult(String fid, String token) {
        this.fid = fid;
        this.token = token;
    }
}
