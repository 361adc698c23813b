package unnamed;

/**
 * A source of timestamps.
 */
public interface ClockSource
{
    public long   getTimestamp();

    public long   getUptime();
}
