package unnamed;

/** Checks of an ads graph's builder. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Fails with "X must be set" when the builder's required instance of type X is missing. */
    public static <T> void requireInstance(Class<T> type, T instance) {
        dagger.internal.Preconditions.checkBuilderRequirement(instance, type);
    }
}
