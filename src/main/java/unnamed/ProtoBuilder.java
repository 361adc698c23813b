package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder extends GeneratedMessageLite.Builder {
    public final void setPayload(PayloadMessage value) {
        var protoBuilder = this;
        protoBuilder.copyOnWrite();
        var proto = (PlaySettings) protoBuilder.instance;
        PlaySettings.setPayload(proto, value);
    }

    public final void setVersion(int value) {
        var protoBuilder = this;
        protoBuilder.copyOnWrite();
        var proto = (PlaySettings) protoBuilder.instance;
        PlaySettings.setVersion(proto, value);
    }

    /** The message being built; ensureMutable() points it at this builder's own copy. */
    public GeneratedMessageLite message;

    /** Makes the message private to this builder before a direct edit (copy on write). */
    public final void ensureMutable() {
        copyOnWrite();
        this.message = this.instance;
    }

    /** Builds the message edited so far. */
    public final GeneratedMessageLite buildMessage() {
        return (GeneratedMessageLite) build();
    }

    public ProtoBuilder(GeneratedMessageLite source) {
        super(source);
    }
}
