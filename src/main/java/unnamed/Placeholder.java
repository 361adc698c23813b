package unnamed;

/** A stand-in image shown while the real one loads. */
public interface Placeholder {
}
