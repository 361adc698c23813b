package unnamed;

/**
 * One recorded change of a composition, applied later to the slot table: it declares how many int
 * and object arguments it reads from its {@link OperationArgs}. The constructor follows the
 * default-argument form: a set bit in defaultMask leaves that count at 0 (bit 0 ints, bit 1
 * objects).
 */
public abstract class ServiceRegistry {
    public final int ints;
    public final int objects;

    public ServiceRegistry(int ints, int objects, int defaultMask) {
        this.ints = (defaultMask & 1) != 0 ? 0 : ints;
        this.objects = (defaultMask & 2) != 0 ? 0 : objects;
    }

    /** Applies this change with its arguments from, against the applier and slot writer given. */
    public abstract void moveContent(OperationArgs from, Applier to, SlotWriter slotTable, RememberManager anchors, ErrorContext composition);
}
