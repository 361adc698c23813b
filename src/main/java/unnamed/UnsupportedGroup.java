package unnamed;

/** A feature group resolution that found no group the camera supports. */
public final class UnsupportedGroup {
    public static final UnsupportedGroup INSTANCE = new UnsupportedGroup();

    private UnsupportedGroup() {
    }

    @Override
    public String toString() {
        return "UnsupportedGroup";
    }
}
