package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a lite message, started from its default instance. */
public final class ParserProvider extends GeneratedMessageLite.Builder {
    public ParserProvider(ConfigMessage4 defaultInstance) {
        super(defaultInstance);
    }
}
