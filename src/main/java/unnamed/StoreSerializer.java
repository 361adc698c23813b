package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

/** Reads and writes a store's whole value as one file; a file that can't be read gives the default. */
public interface StoreSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream input);

    void writeTo(Object value, OutputSink output) throws IOException;
}
