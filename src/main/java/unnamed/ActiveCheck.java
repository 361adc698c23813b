package unnamed;

/** Answers whether something is active right now. */
public interface ActiveCheck {
    boolean isActive();
}
