package unnamed;

/**
 * A source of time readings.
 **/
public abstract class TimeSource {
    /**
     * One shared DefaultClock instance. The units of now() depend on the implementation.
     */
    public static final DefaultClock DEFAULT = new DefaultClock();

    public abstract long now();
}
