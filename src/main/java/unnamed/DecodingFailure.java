package unnamed;

import java.io.IOException;

/** Text that is not valid in a {@link TextCodec}'s alphabet. */
public final class DecodingFailure extends IOException {
    public DecodingFailure(String message) {
        super(message);
    }

    public DecodingFailure(Throwable cause) {
        super(cause);
    }
}
