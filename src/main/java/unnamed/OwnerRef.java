package unnamed;

/** The owner of a payload; only handed on. */
public interface OwnerRef {
}
