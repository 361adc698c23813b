package unnamed;

/** The flag store's holder, whose value is the BooleanFlag (see FlagRoot). */
public final class FlagSuppliers {
    public static final FlagSuppliers INSTANCE = new FlagSuppliers(FlagRoot.store.registry);

    public final ObjectHolder holder;

    public FlagSuppliers(ObjectHolder holder) {
        this.holder = holder;
    }
}
