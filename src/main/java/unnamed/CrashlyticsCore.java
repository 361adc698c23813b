package unnamed;

/** The crash reporter's state that outlives one report: the custom attributes among it. */
public final class CrashlyticsCore {
    public final MetaData metadata = new MetaData();
}
