/*
 * Reads a one-byte length from a GIF stream and skips that many bytes. A length of zero gives the
 * shared ZERO chunk and does not move the reader. skip(GifReader) later skips the stored length
 * again.
 */
package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;

import java.io.IOException;

public final class GifSkipChunk implements GifChunk {
    public static final GifSkipChunk ZERO = new GifSkipChunk(0);
    public final int skipLength;

    public GifSkipChunk(int i) {
        this.skipLength = i;
    }

    public static GifSkipChunk read(GifReader gifReader) throws IOException {
        // The & 0xff keeps only the low 8 bits, so the length always falls in 0 to 255.
        int peek = gifReader.peek() & 0xff;
        // A zero length skips nothing, so the one shared ZERO instance stands in for all such
        // chunks.
        if (peek == 0) {
            return ZERO;
        }
        GifSkipChunk gifSkipChunk = new GifSkipChunk(peek);
        gifReader.position();
        gifReader.skip(peek);
        return gifSkipChunk;
    }

    @Override
    public final void skip(GifReader gifReader) throws IOException {
        gifReader.skip(this.skipLength);
    }
}
