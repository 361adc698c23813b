package unnamed;

/** A change a live query receives from the backend while it listens. */
public interface j80 {
}
