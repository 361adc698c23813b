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

    public ProtoBuilder(GeneratedMessageLite source) {
        super(source);
    }
}
