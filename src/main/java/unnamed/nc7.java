package unnamed;

import java.io.IOException;

/** Writes one object of the type it is registered for into the given encoder context. */
public interface nc7 {
    void a(Object value, Object context) throws IOException;
}
