package unnamed;

/** Told right before a locked task runs. */
public interface TaskListener {
    void onBeforeRun();
}
