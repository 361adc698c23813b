package unnamed;

/** The second of the two parts a {@link PairHolder} holds. */
public interface SecondaryPart {
}
