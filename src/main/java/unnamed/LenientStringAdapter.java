/*
 * Gson adapter that reads JSON null as null, a boolean as its text and any other token through
 * nextString, and writes the value back as a JSON string.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.*;

import java.io.IOException;

public class LenientStringAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader source) throws IOException {
        JsonToken peek = source.peek();
        if (peek == JsonToken.NULL) {
            source.nextNull();
            return null;
        } else if (peek == JsonToken.BOOLEAN) {
            // Booleans are read as their string form.
            return Boolean.toString(source.nextBoolean());
        } else {
            // nextString also accepts a number and returns its literal text; an object or array
            // makes it throw.
            return source.nextString();
        }
    }

    @Override
    public void write(JsonWriter sink, Object value) throws IOException {
        sink.value((String) value);
    }
}
