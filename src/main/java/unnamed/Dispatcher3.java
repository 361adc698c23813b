package unnamed;

/**
 * Mode 0 drops every dispatch. Any other mode delivers through the record unless the direct
 * shortcut below applies.
 */
public final class Dispatcher3 {
    public final int mode;

    public Dispatcher3(int mode) {
        this.mode = mode;
    }

    private final void skip(DispatchTarget record, Object owner, EventPayload payload) {
    }

    public final void dispatch(DispatchTarget record, Object owner, EventPayload payload) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Above a depth of 20 the payload handles the value itself instead of going through the target.
                if (record.direct && ((ThreadState) ThreadState.current.get()).depth > 20) {
                    payload.handle(owner, record.value);
                    break;
                }
                record.deliver(owner, payload);
                break;
        }
    }

}
