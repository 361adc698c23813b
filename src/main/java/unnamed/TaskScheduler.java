package unnamed;

/** The work an ExecutorProducer runs on its executor for each result coming from its delegate. */
public interface TaskScheduler {
    Object apply(Object input, TaskKey taskKey) throws Exception;
}
