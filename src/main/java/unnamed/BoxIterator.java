/*
 * Walks a channel's byte buffer from offset up to limit, parsing one Box per step with the header
 * parser. hasNext parses one box ahead into current, and the next call to next hands that box back
 * and clears it. EOF_MARKER in current records that the end was reached. Each parse holds the
 * channel's monitor while it seeks, parses and reads back the new position. The boxes list is used
 * here only by toString.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BoxIterator implements Iterator, Closeable {
    /**
     * Sentinel kept in current once input is exhausted; it is compared by identity and is not
     * returned as a parsed box.
     */
    public static final MarkerBox EOF_MARKER = new MarkerBox("eof ", 1);
    /**
     * Exclusive end offset: parsing stops once offset reaches it.
     */
    public long limit = 0;
    public BoxParser header;
    public SqliteHandle channel;
    public Box current = null;
    public long offset = 0;
    public final ArrayList boxes = new ArrayList();

    static {
        Logs.forClass(BoxIterator.class);
    }

    @Override
    public void close() {
    }

    @Override
    public final Box next() {
        Box parsedBox;
        Box result = this.current;
        // A box buffered by hasNext is returned first and cleared, so it is handed out only once.
        if (result != null && result != EOF_MARKER) {
            this.current = null;
            return result;
        } else if (this.channel == null || this.offset >= this.limit) {
            this.current = EOF_MARKER;
            Diagnostics.noSuchElement();
            return null;
        } else {
            try {
                // Seeking, parsing and reading the new position run as one unit under the
                // channel's lock, so other code locking the channel cannot move the buffer between
                // them and leave offset wrong.
                synchronized (this.channel) {
                    ((Buffer) (ByteBuffer) this.channel.target).position((int) this.offset);
                    parsedBox = this.header.parse(this.channel, this);
                    // Moves offset to where the parser stopped, so the next call resumes at the
                    // following box.
                    this.offset = this.channel.position2();
                }
                return parsedBox;
            } catch (EOFException e) {
                Diagnostics.noSuchElement();
                return null;
            } catch (IOException e2) {
                Diagnostics.noSuchElement();
                return null;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        Box result = this.current;
        if (result == EOF_MARKER) {
            return false;
        }
        if (result != null) {
            return true;
        }
        try {
            // A NoSuchElementException from next is taken as the end and cached as EOF_MARKER, so
            // later calls answer false without parsing.
            this.current = next();
            return true;
        } catch (NoSuchElementException e) {
            this.current = EOF_MARKER;
            return false;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(getClass().getSimpleName()).append("[");
        int i = 0;
        while (i < this.boxes.size()) {
            if (i > 0) {
                result.append(";");
            }
            result.append(((Box) this.boxes.get(i)).toString());
            i++;
        }
        result.append("]");
        return result.toString();
    }
}
