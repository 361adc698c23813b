package unnamed;

import okio.Buffer;

/**
 * Something that collects its output in a buffer the caller can read.
 */
public interface BufferProvider {
    Buffer getOutput();
}
