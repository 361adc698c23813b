/*
 * Protobuf-lite style message with many optional sub-message fields and one shared default
 * instance. All generic behaviour goes through dynamicMethod, which the ProtoLite base calls with
 * a method code.
 */
package unnamed;

public final class LazyProtoMessage extends ProtoLite {
    private static final LazyProtoMessage defaultInstance = new LazyProtoMessage();

    private int count_;
    private int kind_;
    private StateInfo state_;
    private TypeInfo type_;
    private ConfigInfo config_;
    private SourceInfo source_;
    private FormatInfo format_;
    private LayoutInfo layout_;
    private ValueInfo value_;
    private DetailInfo detail_;
    private ContentInfo content_;
    private RangeInfo firstRange_;
    private RangeInfo secondRange_;
    private RangeInfo thirdRange_;
    private boolean enabled_;
    private ExtraInfo extra_;
    private boolean active_;
    private ResultInfo result_;
    private MetadataInfo metadata_;

    static {
        // Registers the default instance with the base class when the class loads, so lookups by
        // class find it before any instance is parsed.
        ProtoLite.register(LazyProtoMessage.class, defaultInstance);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public final Object dynamicMethod(int method, ProtoLite arg) {
        // Method codes are shifted by one: code 1 reports initialized (byte 1), 2 returns null, 3
        // builds message info, 4 makes an empty message, 5 wraps the default in a proxy and 6
        // returns the default; any other code returns null.
        switch (method - 1) {
            case 0:
                byte isInitialized = (byte) 1;
                return isInitialized;
            case 1:
                return null;
            case 2: {
                // The entries are passed to the info builder unchanged; the only non-string entry
                // is the shared enum verifier.
                Object[] unknownValues = {"", "", Defaults.enumVerifier, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""};
                ProtoLite defaultInstance = LazyProtoMessage.defaultInstance;
                Object info = new MessageInfoBuilder(defaultInstance,
                        "",
                        unknownValues);
                return info;
            }
            case 3:
                return new LazyProtoMessage();
            case 4:
                return new ProxyWrapper(defaultInstance);
            case 5:
                return defaultInstance;
        }
        return null;
    }
}
