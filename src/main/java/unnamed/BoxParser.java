package unnamed;

import java.io.IOException;

/**
 * Reads the box that starts at the channel's buffer position and leaves the position just past it.
 * parent is the iterator the box is read for.
 */
public interface BoxParser {
    Box parse(SqliteHandle channel, BoxIterator parent) throws IOException;
}
