package unnamed;

/** The first of the two parts a {@link PairHolder} holds. */
public interface PrimaryPart {
}
