package unnamed;

/** Per-thread dispatch state: how many direct deliveries are nested on this thread right now. */
public final class ThreadState {
    public static final ThreadLocal<ThreadState> current = ThreadLocal.withInitial(ThreadState::new);

    public int depth;
}
