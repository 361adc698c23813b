package unnamed;

public final class Marker implements Marked {
    /** The one marker that callers compare against. */
    public static final Marker a = new Marker();
}
