package unnamed;

import com.google.gson.JsonParseException;

/**
 * A JSON value that could not be turned into its Java value; kind says which reading step failed
 * (11: the text of a value did not parse).
 */
public final class JsonReadException extends JsonParseException {
    public final int kind;

    public JsonReadException(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}
