package unnamed;

/** The keyed transform used for inputs of up to 64 bytes. */
public interface SmallInputPrf extends MacAlgorithm {
}
