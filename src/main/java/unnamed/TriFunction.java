package unnamed;

public interface TriFunction extends BaseFunction {
    Object invoke(Object obj, Object obj2, Object obj3);
}
