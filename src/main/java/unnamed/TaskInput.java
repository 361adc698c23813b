package unnamed;

/** Work done in two steps, each run on its own submitted task; each answers its result. */
public interface TaskInput {
    Object runFirstStep() throws Exception;

    Object runSecondStep() throws Exception;
}
