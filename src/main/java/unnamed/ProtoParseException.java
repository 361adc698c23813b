package unnamed;

import java.io.IOException;

/** A key proto's bytes could not be parsed. */
public class ProtoParseException extends IOException {
    public ProtoParseException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
