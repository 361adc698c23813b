package unnamed;

/** Takes the outcome of an image request: a {@link LoadedImage} or {@link NoOpProvider#INSTANCE}. */
public interface ImageResultHandler {
    void invoke(ValueProvider result);
}
