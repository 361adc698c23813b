package unnamed;

import java.io.IOException;

/** A partly written external file no longer matches the proof saved for it. */
public final class DestinationChangedException extends IOException {
    public DestinationChangedException() {
        super();
    }
}
