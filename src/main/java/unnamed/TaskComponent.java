package unnamed;

/** An ads component that runs tasks from its source under its settings. */
public final class TaskComponent {
    public final TaskSource source;
    public final TaskSettings settings;

    public TaskComponent(TaskSource source, TaskSettings settings) {
        this.source = source;
        this.settings = settings;
    }
}
