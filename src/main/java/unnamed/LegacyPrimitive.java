package unnamed;

/** The primitive handed back for a legacy key once its manager and output prefix have been checked. */
public final class LegacyPrimitive {
}
