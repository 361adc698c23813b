package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** One field of a class bound to its JSON property. */
public abstract class FieldBinding {

    /** Writes the field of source as its property: the name, then the value. */
    public abstract void write(JsonWriter writer, Object source) throws IOException, IllegalAccessException;
}
