package unnamed;

/**
 * The runtime's way of opening reflective access to fields and constructors, shared through
 * {@link ReflectionSupport#ACCESSOR}; an access failure that still happens is reported as Gson
 * reports it.
 */
public final class ReflectionAccessor {
}
