package unnamed;

import java.io.IOException;

public class LenientStringAdapter extends TypeAdapterBase {
    @Override
    public Object read(JsonReader source) {
        int peek = source.peek();
        if (peek == 9) {
            source.nextNull();
            return null;
        } else if (peek == 8) {
            // Booleans are read as their string form.
            return Boolean.toString(source.nextBoolean());
        } else {
            return source.nextString();
        }
    }

    @Override
    public void write(JsonWriter sink, Object value) throws IOException {
        sink.value((String) value);
    }
}
