package unnamed;

/** Where still images come from: the latest delivered image is kept until it is taken. */
public final class ImageSource {
    private Object latest;

    public final synchronized void deliver(Object image) {
        latest = image;
    }

    /** The latest image, or null; it is handed out once. */
    public final synchronized Object take() {
        Object image = latest;
        latest = null;
        return image;
    }
}
