package unnamed;

/** What a chain of {@link NestedTimer}s is timing for; the timers only require that there is one. */
public interface TimerOwner {
}
