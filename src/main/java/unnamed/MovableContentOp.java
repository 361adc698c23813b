/*
 * Singleton operation whose moveContent reads its arguments from fixed OperationArgs slots 0 to 3
 * and passes the slot-2 state to the slot-1 host's resolveState.
 */
package unnamed;

public final class MovableContentOp extends ServiceRegistry {
    public static final MovableContentOp INSTANCE;

    @Override
    public final void moveContent(final OperationArgs from, final Applier to, final SlotWriter slotTable, final RememberManager anchors, final ErrorContext composition) {
        final MovableState resolver = (MovableState) from.get(2);
        final MovableState rememberContext = (MovableState) from.get(3);
        final MovableContentHost movableContent = (MovableContentHost) from.get(1);
        final MovableReference parentContext = (MovableReference) from.get(0);
        movableContent.resolveState(resolver);
        RuntimeErrors.fail("Could not resolve state for movable content");
        throw new UnreachableException(12);
    }

    public MovableContentOp(final int first, final int second, final int third) {
        super(first, second, third);
    }

    static {
        // The three values go unchanged to the ServiceRegistry constructor; INSTANCE is created
        // once during class initialization.
        INSTANCE = new MovableContentOp(0, 4, 1);
    }
}
