package unnamed;

/** The status a server call closed with: a code (0 is OK) and an optional description. */
public final class bma {
    public final int code;
    public final String description;

    public bma(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public boolean isOk() {
        return code == 0;
    }

    @Override
    public String toString() {
        return description == null ? "code " + code : "code " + code + ": " + description;
    }
}
