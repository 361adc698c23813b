/*
 * A ValueEntry carrying one long time value, timeUs, fixed at construction.
 */
package unnamed;

public final class TimeValue extends ValueEntry {
    public final long timeUs;

    public TimeValue(long timeUs) {
        this.timeUs = timeUs;
    }
}
