package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * The reading side handed to a {@link TypeAdapterBase}: Gson's reader, with the next token told as
 * a number (the token's position in {@link com.google.gson.stream.JsonToken} plus one, so 9 is a
 * JSON null). A failure of the underlying stream comes out as a {@link JsonIOException} carrying
 * the IOException; {@link TypeAdapterBase} hands that IOException on to Gson.
 */
public final class JsonInput {
    public final JsonReader reader;

    public JsonInput(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /** The JSON path of the value being read; usePreviousPath gives the path of the value just consumed. */
    public String getPath(boolean usePreviousPath) {
        return usePreviousPath ? reader.getPreviousPath() : reader.getPath();
    }
}
