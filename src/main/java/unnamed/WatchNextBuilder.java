package unnamed;

/** Collects the column values of a {@link WatchNextProgram}. */
public final class WatchNextBuilder extends ProgramRecordBuilder {
}
