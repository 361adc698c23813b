package unnamed;

/** The one shared instance lives in ConstantsHolder2; it carries no state. */
public final class SharedType {
}
