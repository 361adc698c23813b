package unnamed;

/** The object a reflected method is invoked on. */
public final class ReflectiveTarget {
    public final Object receiver;

    public ReflectiveTarget(Object receiver) {
        this.receiver = receiver;
    }
}
