package unnamed;

/** Key parameters handed to a KeyCreator. */
public interface ChaChaRequest {
}
