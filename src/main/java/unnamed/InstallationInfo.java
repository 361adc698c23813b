package unnamed;

/** An installation's id and its auth token; either may be "" when it could not be fetched. */
public final class InstallationInfo {
    public final String installationId;
    public final String authToken;

    public InstallationInfo(String installationId, String authToken) {
        this.installationId = installationId;
        this.authToken = authToken;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getAuthToken() {
        return authToken;
    }
}
