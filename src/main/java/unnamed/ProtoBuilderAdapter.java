/*
 * Builder bound to a GeneratedMessageLite2 message, relying wholly on the protobuf lite Builder
 * base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderAdapter extends GeneratedMessageLite.Builder {
    public ProtoBuilderAdapter(GeneratedMessageLite2 generatedMessageLite) {
        super(generatedMessageLite);
    }
}
