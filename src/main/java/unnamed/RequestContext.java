package unnamed;

/** A request as the processors and their fallback handlers see it. */
public interface RequestContext {
}
