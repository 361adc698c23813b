package unnamed;

/** How a database was set up; i says whether its data is persisted on disk. */
public final class DatabaseConfig {
    public final boolean i;

    public DatabaseConfig(boolean persistenceEnabled) {
        this.i = persistenceEnabled;
    }
}
