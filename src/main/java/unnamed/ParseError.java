package unnamed;

import java.io.IOException;

/** A key format's bytes could not be parsed. */
public class ParseError extends IOException {
    public ParseError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
