package unnamed;

/** A period of a timeline: where it starts within its window, in microseconds. */
public final class Period {
    public long positionInWindowUs;
}
