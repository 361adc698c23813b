package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * A Gson type adapter whose reading side works on a {@link JsonInput}; Gson's reader is wrapped
 * before it reaches {@link #read(JsonInput)}, and a stream failure that the input carried out as
 * a {@link JsonIOException} goes back to Gson as the IOException it was. Writing stays on Gson's
 * writer.
 */
public abstract class TypeAdapterBase extends TypeAdapter {

    public abstract Object read(JsonInput in) throws IOException;

    @Override
    public final Object read(JsonReader in) throws IOException {
        try {
            return read(new JsonInput(in));
        } catch (JsonIOException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }
}
