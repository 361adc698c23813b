package unnamed;

/** The stored record of a key: its bytes, version and parameters. */
public final class RecordResult {
    public final byte[] keyBytes;
    public final Integer version;
    public final Object params;

    public RecordResult(byte[] keyBytes, Integer version, Object params) {
        this.keyBytes = keyBytes;
        this.version = version;
        this.params = params;
    }
}
