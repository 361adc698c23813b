package unnamed;

/** A key to store: its bytes (a KeyHolder in keyHolder.value), version and parameters. */
public final class RecordRequest implements KeyMessage {
    public final ObjectHolder keyHolder;
    public final Integer version;
    public final ObjectHolder params;

    public RecordRequest(KeyHolder keyHolder, Integer version, Object params) {
        this.keyHolder = new ObjectHolder(keyHolder);
        this.version = version;
        this.params = new ObjectHolder(params);
    }
}
