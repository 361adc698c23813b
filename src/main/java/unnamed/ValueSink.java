package unnamed;

import java.io.IOException;

/** Takes the value of one field, as {@link ValueEncoderContext} does; each call returns the sink itself. */
public interface ValueSink {
    ValueSink encodeString(String value) throws IOException;

    ValueSink encodeBoolean(boolean value) throws IOException;
}
