package unnamed;

/** Gets each value a broadcaster sends. */
public interface ValueConsumer {
    void onValue(ObservedValue value);
}
