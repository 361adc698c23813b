package unnamed;

/** Serializes values of one class. */
public interface MediaSerializer {
}
