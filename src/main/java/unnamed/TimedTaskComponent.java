package unnamed;

/** An ads task together with the timer that bounds it and the adapter configuration. */
public final class TimedTaskComponent {
    public final TaskSource taskSource;
    public final TaskTimer timer;
    public final AdConfig config;

    public TimedTaskComponent(TaskSource taskSource, TaskTimer timer, AdConfig config) {
        this.taskSource = taskSource;
        this.timer = timer;
        this.config = config;
    }
}
