package unnamed;

/**
 * An opaque token that marks how far an update stream has come; a {@link TaskPlanner} keeps the
 * latest one as its session.
 */
public class UpdateEvent {
}
