package unnamed;

/** Makes a value when asked. */
public interface ValueFactory {
    Object invoke();
}
