/*
 * Reads a Reader to its end in 8192-character chunks and returns the text. An empty reader yields
 * an empty string, and the reader is left open for the caller to close.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

public abstract class ReaderUtil {
    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] c = new char[8192];
        for(int read = reader.read(c); read >= 0; read = reader.read(c)) {
            stringWriter.write(c, 0, read);
        }

        String text = stringWriter.toString();
        return text;
    }
}
