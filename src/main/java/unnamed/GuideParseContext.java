package unnamed;

/**
 * What ProgrammeParser needs across calls of one sync: the filter (a FilterState), the database
 * being built (a ProgrammeDatabase) and the ErrorHolder that receives an insert failure.
 */
public final class GuideParseContext {
    public final Object filterState;
    public final Object database;
    public final Object errorHolder;

    public GuideParseContext(Object filterState, Object database, Object errorHolder) {
        this.filterState = filterState;
        this.database = database;
        this.errorHolder = errorHolder;
    }
}
