/*
 * Declares one callback that takes a serializable key with an arbitrary value.
 */
package unnamed;

import java.io.Serializable;

public interface KeyValueSink {
    void put(final Serializable key, final Object value);
}
