package unnamed;

/** A callback that ActionRunnable kind 4 runs. */
public interface CallbackC extends Runnable {
}
