package unnamed;

public final class NullSafeCastChecker implements nc7 {
    public static final NullSafeCastChecker INSTANCE = new NullSafeCastChecker();

    static {
        Class<ProtoMessage6> cls = ProtoMessage6.class;
        // Runs once when the class loads, so the ProtoMessage6 binding is registered before
        // INSTANCE is first used.
        TypeRegistry.register(TypeRegistry.bind(ProtoMessage6.class, TypeRegistry.wrap(2, TypeRegistry.bind(cls, new ValueCodec(1)))));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            AdapterContext context = (AdapterContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
