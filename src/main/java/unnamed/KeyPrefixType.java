package unnamed;

/** How output made with a key is prefixed; RAW means no prefix at all. */
public enum KeyPrefixType {
    TINK("TINK"),
    CRUNCHY("CRUNCHY"),
    LEGACY("LEGACY"),
    RAW("RAW");

    public final String displayName;

    KeyPrefixType(String displayName) {
        this.displayName = displayName;
    }
}
