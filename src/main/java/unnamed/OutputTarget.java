/*
 * Holds the stream that written bytes go to, typed as Object.
 */
package unnamed;

import java.io.OutputStream;

/** Where written bytes go. */
public final class OutputTarget {
    public final Object output;

    public OutputTarget(OutputStream output) {
        this.output = output;
    }
}
