/*
 * Operations of a DRM session: id and readiness queries, opening with scheme and init data, key
 * verification, and reset.
 */
package unnamed;

public interface SessionHandler {
    String getId();

    boolean isReady();

    void open(ResultCallback promise, String drmSchemeuuid, String initData, String initMimeType, DrmSettings drmSettings) throws SessionException;

    void verify(ResultCallback promise, String sessionID, byte[] keyID, byte[] value) throws SessionException;

    void reset();
}
