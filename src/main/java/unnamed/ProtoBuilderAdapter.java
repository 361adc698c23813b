package unnamed;

public final class ProtoBuilderAdapter extends MessageLiteBuilder {
    public ProtoBuilderAdapter(GeneratedMessageLite2 generatedMessageLite) {
        super(generatedMessageLite);
    }
}
