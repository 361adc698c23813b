package unnamed;

import com.github.penfeizhou.animation.gif.io.GifReader;
import java.io.IOException;

/** A chunk of a GIF stream that can be stepped over. */
public interface GifChunk {
    /** Moves the reader past this chunk's bytes. */
    void skip(GifReader gifReader) throws IOException;
}
