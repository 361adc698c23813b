package unnamed;

/** Turns a position in microseconds into a position on another scale. */
public interface PositionScaler {
    long scale(long timeUs);
}
