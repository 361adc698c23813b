package unnamed;

/** Holds the provider of one signal task; getValue gives the same task as getTask. */
public final class TaskHolderB implements ValueProvider3 {
    public final ValueProvider3 taskProvider;

    public TaskHolderB(ValueProvider3 taskProvider) {
        this.taskProvider = taskProvider;
    }

    public Task getTask() {
        return (Task) this.taskProvider.getValue();
    }

    @Override
    public Object getValue() {
        return getTask();
    }
}
