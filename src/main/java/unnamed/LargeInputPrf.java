package unnamed;

/** The keyed transform used for inputs longer than 64 bytes. */
public interface LargeInputPrf extends MacAlgorithm {
}
