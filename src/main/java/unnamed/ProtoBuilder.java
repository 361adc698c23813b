package unnamed;

public final class ProtoBuilder extends hdh {
    public final void setPayload(Payload value) {
        var protoBuilder = this;
        protoBuilder.b();
        var proto = (PlaySettings) protoBuilder.b;
        PlaySettings.setPayload(proto, value);
    }

    public final void setVersion(int value) {
        var protoBuilder = this;
        protoBuilder.b();
        var proto = (PlaySettings) protoBuilder.b;
        PlaySettings.setVersion(proto, value);
    }

    public ProtoBuilder(ufh source) {
        super(source);
    }
}
