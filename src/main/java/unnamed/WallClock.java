package unnamed;

/** Tells the current time in milliseconds. */
public interface WallClock {
    long millis();
}
