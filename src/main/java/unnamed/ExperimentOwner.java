package unnamed;

/** Listens for served parameters and hands each one to its personalization logger. */
public final class ExperimentOwner {
    public final PersonalizationLogger holder;

    public ExperimentOwner(PersonalizationLogger holder) {
        this.holder = holder;
    }
}
