package unnamed;

/** Stands where no way to make instances of a type was found: every request fails. */
public final class FailingFactory implements InstanceFactory {
    public final Class<?> type;

    public FailingFactory(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object create() {
        throw new UnsupportedOperationException("Cannot allocate " + type.getName()
                + ": it has no usable constructor and no way to allocate it without one was found");
    }
}
