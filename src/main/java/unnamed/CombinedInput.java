package unnamed;

/** The input a CombinedProvider is built from; the provider only carries it. */
public interface CombinedInput {
}
