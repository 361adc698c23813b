package unnamed;

/** A token as it was stored: its value. */
public final class StoredToken {
    public final String value;

    public StoredToken(String value) {
        this.value = value;
    }
}
