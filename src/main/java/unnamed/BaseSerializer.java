package unnamed;

/**
 * Base type of serializers; ExtendedSerializer narrows it without adding members.
 */
public interface BaseSerializer {
}
