package unnamed;

/**
 * The camera extensions state of the app, made once (under lock) from the cameras known then:
 * whether any camera supports an extension mode, and the registry it was worked out from.
 */
public final class Extensions {
    public static final Object lock = new Object();
    public static Extensions instance;

    public final Status status;
    public final CameraRegistry registry;

    public Extensions(Status status, CameraRegistry registry) {
        this.status = status;
        this.registry = registry;
    }
}
