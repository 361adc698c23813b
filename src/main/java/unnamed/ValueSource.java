package unnamed;

/** Hands out a value each time it is asked. */
public interface ValueSource {
    Object get();
}
