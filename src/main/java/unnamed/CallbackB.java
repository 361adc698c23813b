package unnamed;

/** A callback that ActionRunnable kinds 3 and 5 run. */
public interface CallbackB extends Runnable {
}
