package unnamed;

/** Why an image load failed, as handed to ImageLoadCallback.onError. */
public interface LoadFailure {
}
