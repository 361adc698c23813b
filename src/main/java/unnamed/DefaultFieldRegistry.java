package unnamed;

public final class DefaultFieldRegistry implements nc7 {
    public static final DefaultFieldRegistry INSTANCE = new DefaultFieldRegistry();

    static {
        Class<RecordType> cls = RecordType.class;
        ClassMapper.u(ClassMapper.m(cls, ClassMapper.r(6, ClassMapper.m(cls, ClassMapper.r(5, ClassMapper.m(cls, ClassMapper.r(4, ClassMapper.m(cls, ClassMapper.r(3, ClassMapper.m(cls, ClassMapper.r(2, ClassMapper.m(cls, new zmf(1)))))))))))));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            oc7 context = (oc7) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
