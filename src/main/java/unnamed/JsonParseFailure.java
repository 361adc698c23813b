package unnamed;

import com.google.gson.JsonParseException;

/**
 * JSON that could not be read into its Java value; kind says which reading step failed (11: the
 * reader was asked for a token that is not next).
 */
public final class JsonParseFailure extends JsonParseException {
    public final int kind;

    public JsonParseFailure(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
