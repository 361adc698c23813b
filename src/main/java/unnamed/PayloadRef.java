package unnamed;

/** A payload a writer is made for; only stored. */
public interface PayloadRef {
}
