package unnamed;

public final class OuterClassIdProperty extends qa8 {
    public static final OuterClassIdProperty INSTANCE = new OuterClassIdProperty(ze1.class, "outerClassId",
            "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ze1) receiver).e();
    }

    public OuterClassIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
