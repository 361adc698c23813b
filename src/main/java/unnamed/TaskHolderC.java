package unnamed;

/**
 * Holds the providers of a signal task and of its secondary task; getValue gives the same task
 * as getTask.
 */
public final class TaskHolderC implements ValueProvider3 {
    public final ValueProvider3 taskProvider;
    public final ValueProvider3 secondaryTaskProvider;

    public TaskHolderC(ValueProvider3 taskProvider, ValueProvider3 secondaryTaskProvider) {
        this.taskProvider = taskProvider;
        this.secondaryTaskProvider = secondaryTaskProvider;
    }

    public Task getTask() {
        return (Task) this.taskProvider.getValue();
    }

    public Task getSecondaryTask() {
        return (Task) this.secondaryTaskProvider.getValue();
    }

    @Override
    public Object getValue() {
        return getTask();
    }
}
