package unnamed;

import java.io.IOException;

/** A cache-only read asked for a byte position that the cache does not hold. */
public final class PositionNotCachedException extends IOException {
    public final long position;

    public PositionNotCachedException(long position) {
        super("Position " + position + " is not cached");
        this.position = position;
    }
}
