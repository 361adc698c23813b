/*
 * Wraps a long frame number so that it compares and hashes by that number alone. toString goes
 * through the static format method, so a raw long and a wrapped one render the same way.
 */
package unnamed;

public final class FrameId {
    public final long frame;

    public FrameId(long j) {
        this.frame = j;
    }

    public static String format(long j) {
        return StringBuilders.prefixed(j, "Frame-");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FrameId) && this.frame == ((FrameId) obj).frame;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.frame);
    }

    @Override
    public final String toString() {
        return format(this.frame);
    }
}
